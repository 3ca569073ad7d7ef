#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the resources with Debian's aapt.
# Called by Maven (maven-antrun-plugin) with the build directory as $1.
set -euo pipefail
out=$(cd "$1" && pwd)
root=$(pwd)
classes="$out/classes"; gen="$out/generated-sources/aapt"; ext="$out/aar-unpacked"
mkdir -p "$classes" "$gen" "$ext" "$out/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$ext/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.recyclerview's R is checked in under src/main/java.
    [ "$pkg" != androidx.recyclerview ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
apk="$out/callflash.ap_"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" \
  --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -F "$apk" -J "$gen" --custom-package cn.drabevex.android --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=cn.drabevex.callflash
PROPS
