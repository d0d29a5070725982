#!/usr/bin/env bash
# aapt.sh MANIFEST RES AARS_DIR GEN_DIR OUT_APK [EXTRA_PKGS] [ASSETS]
# Compiles the app's res/ over every AAR's res/ with Debian's aapt 1: R.java for the app and every
# library package (same ids), and the resource apk that Robolectric reads.
set -euo pipefail
manifest=$1; res=$2; aars=$3; gen=$4; apk=$5; extra=${6:-}; assets=${7:-}
stage=$(dirname "$apk")/aar-res
rm -rf "$stage" "$gen"; mkdir -p "$stage" "$gen"
args=(); pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$stage/$name"
  # aapt 1 refuses a framework attr re-declared with a format inside a declare-styleable
  find "$stage/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  args+=(-S "$stage/$name")
done
[ -n "$extra" ] && pkgs+=(${extra//:/ })
extras=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assetarg=(); [ -n "$assets" ] && [ -d "$assets" ] && assetarg=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$res" "${args[@]}" "${assetarg[@]}" -J "$gen" -F "$apk" --extra-packages "$extras"
