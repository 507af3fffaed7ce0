// Stand-in for the app's school server (it cannot be had): what a handler answers.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** A response: the JSON envelope the app's HttpResult reads, or raw bytes (files, outbox). */
final class Reply {

    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** {"code":200,"msg":"操作成功","data":data}. */
    static Reply ok(Object data) {
        return envelope(200, "操作成功", data);
    }

    static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    static Reply envelope(int code, String msg, Object data) {
        JsonObject o = J.obj("code", code, "msg", msg);
        if (data != null) o.add("data", J.tree(data));
        return new Reply(200, "application/json; charset=utf-8",
                J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
