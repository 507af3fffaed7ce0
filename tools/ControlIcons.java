/*
 * Turns each row of the ICONS table into a PNG. main builds the path
 * src/main/res/<folder>-xhdpi/<name>.png from the row, parses the size and the hex colours, and
 * hands them to draw. draw paints the antialiased shape in the fill colour, then tries font sizes
 * from the image height down until the word's lines fit inside the shape, and draws them centred
 * in the ink colour. quantize then maps every ARGB pixel onto a 16-entry palette built only from
 * the fill and ink colours, so each file is a 4-bit indexed PNG. A word with a glyph the font
 * cannot show stops the whole run with an exception.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder art of the controls that have no text: each a word on one solid shape,
 * 16 colours, into src/main/res/{drawable,mipmap}-xhdpi (so a pixel is half a dp).
 * Run from the project root: java tools/ControlIcons.java (needs a CJK font: fonts-wqy-microhei).
 */
public class ControlIcons {
    /**
     * Each colour is six hex digits that main parses in base 16. new Color(int) ignores any alpha
     * bits, so every fill and ink is opaque.
     */
    static final String GREY = "555555", LIGHT = "cccccc", YELLOW = "FEC40B", RED = "ff6b54",
            BLUE = "1695ff", GREEN = "00b578", ORANGE = "ff9800", SLATE = "7e8c9a", DARK = "333333",
            WHITE = "ffffff";

    // folder, name, width px, height px, shape (circle, round, pill), fill, text, word (\n: new line)
    static final String[][] ICONS = {
            {"drawable", "icon_back", "88", "88", "round", GREY, WHITE, "返回"},
            {"drawable", "icon_close", "80", "80", "circle", "999999", WHITE, "关闭"},
            {"drawable", "icon_clear", "64", "64", "circle", LIGHT, DARK, "清除"},
            {"drawable", "icon_more", "48", "48", "round", SLATE, WHITE, "更多"},
            {"drawable", "icon_books_more", "96", "96", "round", SLATE, WHITE, "更多"},
            {"drawable", "icon_answer_card", "80", "80", "round", BLUE, WHITE, "答题卡"},
            {"drawable", "icon_question_desc", "80", "80", "circle", BLUE, WHITE, "说明"},
            {"drawable", "icon_class_homework", "96", "96", "round", GREEN, WHITE, "作业"},
            {"drawable", "icon_class_rating", "96", "96", "round", ORANGE, WHITE, "评价"},
            {"drawable", "icon_sign_in", "96", "96", "round", BLUE, WHITE, "签到"},
            {"drawable", "icon_sign_history", "56", "56", "round", "00a5e3", WHITE, "签到\n记录"},
            {"drawable", "icon_contacts", "88", "88", "circle", GREEN, WHITE, "通讯录"},
            {"drawable", "icon_notification", "88", "88", "circle", ORANGE, WHITE, "通知"},
            {"drawable", "icon_downloading", "88", "88", "round", BLUE, WHITE, "下载中"},
            {"drawable", "icon_copy", "64", "64", "round", BLUE, WHITE, "复制"},
            {"drawable", "icon_share", "96", "96", "round", GREEN, WHITE, "分享"},
            {"drawable", "icon_books_delete", "96", "96", "round", RED, WHITE, "删除"},
            {"drawable", "icon_add", "80", "80", "circle", YELLOW, DARK, "添加"},
            {"drawable", "icon_re_location", "88", "88", "circle", BLUE, WHITE, "定位"},
            {"drawable", "icon_password_visbility", "80", "80", "round", BLUE, WHITE, "显示"},
            {"drawable", "icon_password_invisible", "80", "80", "round", "999999", WHITE, "隐藏"},
            {"drawable", "icon_player_play", "96", "96", "circle", YELLOW, DARK, "播放"},
            {"drawable", "icon_player_pause", "96", "96", "circle", RED, WHITE, "暂停"},
            {"drawable", "icon_player_previous", "80", "80", "round", BLUE, WHITE, "上一个"},
            {"drawable", "icon_player_next", "80", "80", "round", GREEN, WHITE, "下一个"},
            {"drawable", "icon_player_replay_5", "72", "72", "circle", BLUE, WHITE, "后退\n5秒"},
            {"drawable", "icon_player_forward_5", "72", "72", "circle", GREEN, WHITE, "快进\n5秒"},
            {"drawable", "icon_record_ab_off", "72", "72", "circle", LIGHT, DARK, "AB"},
            {"drawable", "icon_record_ab_on", "72", "72", "circle", YELLOW, DARK, "AB"},
            {"drawable", "icon_record_a", "48", "48", "circle", BLUE, WHITE, "A"},
            {"drawable", "icon_record_b", "48", "48", "circle", GREEN, WHITE, "B"},
            {"drawable", "icon_exam_play", "56", "56", "circle", YELLOW, DARK, "播放"},
            {"drawable", "icon_exam_pause", "56", "56", "circle", RED, WHITE, "暂停"},
            {"drawable", "icon_exam_audio_play", "64", "64", "circle", YELLOW, DARK, "播放"},
            {"drawable", "icon_exam_audio_pause", "64", "64", "circle", RED, WHITE, "暂停"},
            {"drawable", "icon_recording_idle", "96", "96", "circle", RED, WHITE, "录音"},
            {"drawable", "icon_recording_playing", "96", "96", "round", GREY, WHITE, "停止"},
            {"drawable", "icon_checked", "36", "36", "round", YELLOW, DARK, "已选"},
            {"drawable", "icon_unchecked", "36", "36", "round", "e5e5e5", "666666", "未选"},
            {"drawable", "icon_record_playing_1", "88", "88", "round", YELLOW, DARK, "播放中"},
            {"drawable", "icon_record_playing_2", "88", "88", "round", "00a5e3", WHITE, "播放中"},
            {"drawable", "icon_record_playing_3", "88", "88", "round", GREEN, WHITE, "播放中"},
            {"drawable", "icon_course_status_un_start", "80", "80", "circle", BLUE, WHITE, "未开始"},
            {"drawable", "icon_course_status_running", "80", "80", "circle", YELLOW, DARK, "上课中"},
            {"drawable", "icon_course_status_finished", "80", "80", "circle", GREEN, WHITE, "已结束"},
            {"drawable", "icon_course_status_absent", "80", "80", "circle", RED, WHITE, "缺勤"},
            {"drawable", "icon_course_status_cancel", "80", "80", "circle", LIGHT, DARK, "已取消"},
            {"drawable", "questionnaire_go_sign", "360", "88", "pill", YELLOW, DARK, "去签到"},
            {"drawable", "questionnaire_go_sign_disabled", "360", "88", "pill", LIGHT, WHITE, "去签到"},
            {"drawable", "questionnaire_go_lottery", "360", "88", "pill", RED, WHITE, "去抽奖"},
            {"drawable", "questionnaire_go_lottery_disabled", "360", "88", "pill", LIGHT, WHITE, "去抽奖"},
            {"mipmap", "icon_record_play", "96", "96", "circle", YELLOW, DARK, "播放"},
            {"mipmap", "icon_record_pause", "96", "96", "circle", RED, WHITE, "暂停"},
            {"mipmap", "icon_record_list", "72", "72", "round", "8e6cef", WHITE, "列表\n循环"},
            {"mipmap", "icon_record_single", "72", "72", "round", "00897b", WHITE, "单曲\n循环"},
            {"mipmap", "icon_voicehomework_voicebar_play", "48", "48", "circle", YELLOW, DARK, "播放"},
            {"mipmap", "icon_voicehomework_voicebar_pause", "48", "48", "circle", RED, WHITE, "暂停"},
            {"mipmap", "icon_password_show", "80", "80", "round", BLUE, WHITE, "显示"},
            {"mipmap", "icon_password_hide", "80", "80", "round", "999999", WHITE, "隐藏"},
            {"mipmap", "icon_downloading_start", "36", "36", "circle", GREEN, WHITE, "开始"},
            {"mipmap", "icon_downloading_wait", "36", "36", "circle", "999999", WHITE, "等待"},
            {"mipmap", "icon_downloading_pause", "36", "36", "circle", RED, WHITE, "暂停"},
            {"mipmap", "icon_downloading_play", "36", "36", "circle", YELLOW, DARK, "播放"},
    };

    public static void main(String[] args) throws Exception {
        for (String[] icon : ICONS) {
            // The path is relative to the working directory. mkdirs creates a missing density
            // folder, and ImageIO.write replaces any file already at that path.
            File file = new File("src/main/res/" + icon[0] + "-xhdpi/" + icon[1] + ".png");
            file.getParentFile().mkdirs();
            ImageIO.write(draw(Integer.parseInt(icon[2]), Integer.parseInt(icon[3]), icon[4],
                    new Color(Integer.parseInt(icon[5], 16)), new Color(Integer.parseInt(icon[6], 16)), icon[7]), "png", file);
        }
    }

    /** Draws the shape and the largest word that fits inside it, then keeps 16 colours. */
    static BufferedImage draw(int w, int h, String shape, Color fill, Color ink, String word) {
        BufferedImage argb = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = argb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(fill);
        boolean circle = shape.equals("circle");
        // A pill's arc equals its height, so both ends are full half circles; the 360x88 buttons
        // get an 88 px arc. A rounded square uses 30% of its shorter side, so an 88x88 icon gets a
        // 26.4 px arc. A circle ignores the arc when it is drawn but still uses it in the width
        // test below.
        double arc = shape.equals("pill") ? h : Math.min(w, h) * 0.3;
        g.fill(circle ? new Ellipse2D.Double(0, 0, w, h) : new RoundRectangle2D.Double(0, 0, w, h, arc, arc));
        String[] lines = word.split("\n");
        // Sizes run from the image height down to 5, and the first size that fits wins. If even
        // size 5 fails, the loop ends without drawing any text, leaving the bare shape.
        for (int size = h; size > 4; size--) {
            Font font = new Font("WenQuanYi Micro Hei", Font.BOLD, size);
            // canDisplayUpTo returns -1 only when every character has a glyph. The new lines are
            // removed first, so only the visible characters are checked. A missing CJK font
            // therefore fails loudly instead of writing boxes.
            if (font.canDisplayUpTo(word.replace("\n", "")) != -1) throw new IllegalStateException("no CJK font");
            FontMetrics m = g.getFontMetrics(font);
            int tw = 0;
            for (String line : lines) tw = Math.max(tw, m.stringWidth(line));
            // The line height is the ascent plus the descent, less an eighth of the size (integer
            // division), which packs stacked lines closer together. th is the height of the whole
            // text block.
            int lh = m.getAscent() + m.getDescent() - size / 8, th = lh * lines.length;
            // For a circle, the diagonal of the text box must stay within 90% of the width, which
            // keeps the box corners inside the circle. For a pill or rounded square, the width
            // must leave 35% of the arc plus 6% of the width, and the height is limited to 60%
            // (pill) or 84% (otherwise) of h. For the 360x88 pill this allows tw <= 307.6 and th
            // <= 52.8. The ternary binds looser than &&, so both tests belong to the non-circle
            // branch.
            boolean fits = circle ? Math.hypot(tw, th) <= w * 0.9 : tw <= w - arc * 0.35 - w * 0.06
                    && th <= h * (shape.equals("pill") ? 0.6 : 0.84);
            if (!fits) continue;
            g.setFont(font);
            g.setColor(ink);
            // This is the baseline of the first line: the top of the vertically centred block plus
            // the ascent, raised by a sixteenth of the size.
            int y = (h - th) / 2 + m.getAscent() - size / 16;
            for (String line : lines) {
                // Each line is centred on its own width, so a shorter second line such as "5秒"
                // sits in the middle, not flush left.
                g.drawString(line, (w - m.stringWidth(line)) / 2, y);
                y += lh;
            }
            break;
        }
        g.dispose();
        return quantize(argb, fill, ink);
    }

    /** Index 0 is clear, 1-6 the fill at rising alpha (the shape's edge), 7-15 fill to ink. */
    static BufferedImage quantize(BufferedImage argb, Color fill, Color ink) {
        // Palette entry 0 is left all zero, which makes it fully transparent black.
        byte[] r = new byte[16], gr = new byte[16], b = new byte[16], a = new byte[16];
        for (int i = 1; i < 16; i++) {
            // t is 0 for entries 1-6, so they are pure fill colour. Entries 7-15 step by an eighth
            // from fill to ink: 7 is the fill, 11 is halfway and 15 is the ink.
            double t = i < 7 ? 0 : (i - 7) / 8.0;
            r[i] = (byte) Math.round(fill.getRed() + t * (ink.getRed() - fill.getRed()));
            gr[i] = (byte) Math.round(fill.getGreen() + t * (ink.getGreen() - fill.getGreen()));
            b[i] = (byte) Math.round(fill.getBlue() + t * (ink.getBlue() - fill.getBlue()));
            // The alpha ramp uses integer division: entry 1 gets 36, entry 3 gets 109 and entry 6
            // gets 218.
            a[i] = (byte) (i < 7 ? i * 255 / 7 : 255);
        }
        // TYPE_BYTE_BINARY with a 4-bit colour model packs two pixels per byte, so the written PNG
        // has 4 bits per pixel.
        BufferedImage out = new BufferedImage(argb.getWidth(), argb.getHeight(), BufferedImage.TYPE_BYTE_BINARY,
                new IndexColorModel(4, 16, r, gr, b, a));
        int[] d = {ink.getRed() - fill.getRed(), ink.getGreen() - fill.getGreen(), ink.getBlue() - fill.getBlue()};
        // d is the vector from fill to ink and dd its squared length, held at least 1 so that
        // equal colours do not divide by zero.
        double dd = Math.max(1, d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        for (int y = 0; y < argb.getHeight(); y++) {
            for (int x = 0; x < argb.getWidth(); x++) {
                int p = argb.getRGB(x, y), alpha = p >>> 24;
                int index;
                // Pixels below alpha 250 count as the shape's edge and take only the fill-coloured
                // ramp. For example, alpha 128 gives 128*7/255 = 3.51, which rounds to 4. Alpha
                // 249 rounds to 7 and is capped at 6, and alpha 0 gives 0, which is clear.
                if (alpha < 250) {
                    index = Math.min(6, Math.round(alpha * 7 / 255f));
                } else {
                    // t projects the pixel's colour onto the fill-to-ink line: 0 at the fill, 1 at
                    // the ink. It is clamped to that range and then rounded to one of nine levels.
                    // A pixel halfway between gives t = 0.5, so it gets 7 + 4 = 11.
                    double t = (d[0] * (((p >> 16) & 255) - fill.getRed()) + d[1] * (((p >> 8) & 255) - fill.getGreen())
                            + d[2] * ((p & 255) - fill.getBlue())) / dd;
                    index = 7 + (int) Math.round(Math.max(0, Math.min(1, t)) * 8);
                }
                // setSample writes the index into band 0 of the packed raster.
                out.getRaster().setSample(x, y, 0, index);
            }
        }
        return out;
    }
}
