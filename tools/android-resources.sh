#!/bin/bash
# Run by Maven (generate-sources) with the JDK's home as $1. Unpacks the AARs that
# dependency:copy-dependencies put in target/aars, puts their classes into target/classes
# (test-scope ones into target/test-classes), then makes R and target/resources.ap_ with aapt
# and tells Robolectric where that apk is.
set -euo pipefail
jar="$1/bin/jar"
top=$(pwd)
res=()
packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir="$top/target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && "$jar" xf "$top/$aar")
    out="$top/target/classes"
    [ "$scope" = test ] && out="$top/target/test-classes"
    mkdir -p "$out"
    for classes in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$classes" ] && (cd "$out" && "$jar" xf "$classes")
    done
    rm -rf "$out/META-INF"
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android_resource_apk=$top/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
