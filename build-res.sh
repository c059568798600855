#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency to target/aar/. It
#  1. installs Debian's aapt and framework-res if missing,
#  2. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes,
#     which is on every class path Maven builds,
#  3. runs aapt over the app's res/ plus every AAR's res/ (overlays), writing
#     R.java for the app and for each AAR's package, and the resource apk that
#     Robolectric loads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # a framework attribute redeclared with a format inside a declare-styleable (ConstraintLayout 2)
    # loses the redundant format, which aapt 10 rejects
    [ -d "$d/res/values" ] && sed -i -E 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' "$d"/res/values/*.xml
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res "${res[@]}" \
  -A src/main/assets \
  ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
