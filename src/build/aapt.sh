#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aar (their classes into $1/classes, or $1/test-classes for
# test-only ones), then makes R for the app and every library from src/main/res and the AARs' res/ with
# Debian's aapt, and the resource apk that Robolectric reads.
set -eu
target=$1
res=()
packages=
rm -rf "$target/aar/x"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/x/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    if [ ! -f "$target/aar/main/$name.aar" ]; then
        classes=$target/test-classes
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d "$classes"
        fi
    done
    if [ "$classes" = "$target/classes" ]; then
        if [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
        fi
        packages=${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
