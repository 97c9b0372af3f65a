#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then compiles src/main/res with the libraries' res/ against Debian's framework-res: writes R.java for the app and for
# every library package whose R is used, and packs app.ap_ (manifest + resources) for Robolectric.
set -euo pipefail
aars=$1; framework=$2; build=$3
cd "$(dirname "$0")/.."
out=$build/generated-sources/r
mkdir -p "$out"
res=(); pkgs=(com.netease.yunxin.kit.chatkit.ui)
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [ "$a" -nt "$d/classes.jar" ] && { rm -rf "$d"; unzip -qo "$a" -d "$d"; python3 build/jetify.py "$d/classes.jar"; touch "$d/classes.jar"
    # aapt v1 reads neither <id> tags nor a format given again to an android: attribute
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # nor an @id/ that no file declares with @+id/
    [ -d "$d/res" ] && find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +; }
done
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$out" --extra-packages "$extra" -F "$build/app.ap_"
