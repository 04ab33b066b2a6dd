#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, compiles the app's
# manifest, res/ and assets/ with Debian's aapt together with every AAR's res/, writes R.java for
# the app and for each library package into the staged sources, the resource apk Robolectric
# reads, and the class path of the AARs' jars.
set -euo pipefail
basedir=$1
target=$2
framework=$3

aars=$target/aars
unpacked=$target/aar-unpacked
mkdir -p "$unpacked"

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt 1 takes neither <id name="x"/> in values nor the API 31 attribute android:lStar.
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<id name="([^"]+)"\s*>\s*</id>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"/d' \
      -e '/<item name="android:lStar"/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
  fi
done

res_args=(-S "$basedir/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
  dir=${dir%/}
  # Material's values use <macro>, which aapt 1 can't read; no screen inflates a Material view,
  # so its classes are on the class path without its resources.
  case $(basename "$dir") in com.google.android.material.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.zalralio\.main$' | paste -sd: -)

gen=$target/build-src
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args=(-A "$basedir/src/main/assets")
mkdir -p "$target/android"
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/android/resources.ap_"

# androidx.core reads the styleable index of android:lStar, dropped above: alias it.
grep -rl 'ColorStateListItem_lStar' "$gen" --include=R.java | xargs -r sed -i -E \
  's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*)([0-9]+);#&\n    public static final int ColorStateListItem_android_lStar=\3;#'

jars=$(find "$unpacked" \( -path '*/classes.jar' -o -path '*/libs/*.jar' \) | sort)
printf '%s\n' $jars | paste -sd: - | tr -d '\n' > "$target/aar-classpath.txt"
printf '%s\n' $jars | paste -sd, - | tr -d '\n' > "$target/aar-jars.txt"
