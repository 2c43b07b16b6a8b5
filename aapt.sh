#!/bin/sh
# Unpacks the AARs that Maven copied (their classes onto the class path) and compiles res/ with
# the AARs' resources into target/app.ap_ for Robolectric, with the R classes of the libraries.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/generated-sources/r target/classes target/test-classes
set -- -S res
pkgs=""
for aar in target/dependency/*/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=target/classes
    case "$aar" in target/dependency/test/*) out=target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ "$out" = target/classes ] && [ -d "$dir/res" ]; then
        set -- "$@" -S "$dir/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "$@" --extra-packages "${pkgs#:}" \
    -F target/app.ap_ -J target/generated-sources/r
rm target/generated-sources/r/com/ixnovel/zingmp3nhac/R.java
