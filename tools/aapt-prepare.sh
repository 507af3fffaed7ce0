#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes or target/test-classes), makes
# their res readable for Debian's aapt v1, and runs aapt once over the app's res and theirs. It
# writes the R classes, target/resources.ap_ and Robolectric's test_config.properties.
# Usage: aapt-prepare.sh <basedir> <jetifier class path>
set -euo pipefail
base=$1; jetcp=$2
t=$base/target
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK" ] \
    || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# Unpacks one AAR list into target/aar, its classes into $2; prints the res dirs in order.
unpack() {
    local list=$1 classes=$2
    tr ':' '\n' < "$list" | grep '\.aar$' | while read -r aar; do
        local name; name=$(basename "$aar" .aar)
        local dir=$t/aar/$name
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            if [ -f "$dir/classes.jar" ] && [[ "$aar" != */androidx/* ]] && \
               [ "$(unzip -p "$dir/classes.jar" | grep -acE 'android/support/(v4|v7|design)/' || true)" != 0 ]; then
                java -cp "$jetcp" "$base/tools/Jetify.java" "$aar" "$dir/jetified.aar" >&2
                rm -rf "$dir/res" "$dir/classes.jar"
                unzip -q -o "$dir/jetified.aar" classes.jar 'res/*' -d "$dir" 2>/dev/null || true
            fi
            # aapt v1 cannot read these library res forms (BUILD-FACTS pitfalls 4-7).
            if [ -d "$dir/res" ]; then
                find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
                find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            fi
            touch "$dir/.done"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$classes"; done
        [ ! -d "$dir/res" ] || echo "$dir"
    done
}

mkdir -p "$t/classes" "$t/test-classes"
stamp=$t/aar/.unpacked
if [ ! -f "$stamp" ] || [ "$t/aar-main.txt" -nt "$stamp" ] || [ ! -f "$t/aar-dirs.txt" ]; then
    unpack "$t/aar-main.txt" "$t/classes" > "$t/aar-dirs.txt"
    # Test-only AARs: those of the test class path that the main one does not hold.
    tr ':' '\n' < "$t/aar-test.txt" | grep -vxF -f <(tr ':' '\n' < "$t/aar-main.txt") | paste -sd: > "$t/aar-test-only.txt"
    unpack "$t/aar-test-only.txt" "$t/test-classes" > /dev/null
    touch "$stamp"
fi

# aapt v1 does not collect forward @+id references: declare them all first.
ids=$t/aar-ids/res/values
mkdir -p "$ids"
{ echo '<resources>'
  find "$base/src/main/res" $(sed 's#$#/res#' "$t/aar-dirs.txt") -name '*.xml' -path '*layout*' -print0 2>/dev/null \
      | xargs -0 grep -hoE '@\+id/[A-Za-z0-9_]+' | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$ids/ids.xml" 2>/dev/null

args=(-S "$base/src/main/res")
pkgs=()
while read -r dir; do
    args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done < "$t/aar-dirs.txt"
args+=(-S "$t/aar-ids/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
    $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
    -J "$t/generated-sources/r" --custom-package com.cydeto.schoolyard \
    --extra-packages "$extra" -F "$t/resources.ap_"

conf=$t/generated-test-resources/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.cydeto.schoolyard
PROPS
