#!/usr/bin/env bash
# Android build step that Maven has no plugin for: puts each unpacked AAR's classes on the
# class path (target/classes) and compiles the app's res together with the AARs' res with aapt,
# generating R for the app and for every library package, and the resource package that
# Robolectric reads through its test config.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"

stamp=$target/aar-classes.stamp
# React Native 0.59.10 is published only inside its npm package, which holds a Maven layout under
# android/: fetched once with npm into target/ and added to the AARs.
rn=react-native-0.59.10
if [ ! -f "$aars/com.facebook.react.$rn.aar" ]; then
  (cd "$target" && npm pack --silent "react-native@0.59.10" > /dev/null)
  tar -xzf "$target/$rn.tgz" -C "$target" "package/android/com/facebook/react/react-native/0.59.10/$rn.aar"
  mv "$target/package/android/com/facebook/react/react-native/0.59.10/$rn.aar" "$aars/com.facebook.react.$rn.aar"
  rm -rf "$target/package" "$target/$rn.tgz" "$stamp"
fi
if [ ! -f "$stamp" ]; then
  for aar in "$aars"/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
  done
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  touch "$stamp"
fi

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dormera.composition
PROPS
