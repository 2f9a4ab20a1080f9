#!/usr/bin/env bash
# Android resources without the Android SDK: Debian's aapt links the app's res with the AARs' res,
# writes R for the app and each library package, and the resource apk that Robolectric reads.
# android-res.sh MANIFEST APP_RES AAR_DIR OUT CLASSES TEST_CLASSES [APP_ASSETS]
set -euo pipefail
manifest=$1 app_res=$2 aar_dir=$3 out=$4 classes=$5 test_classes=$6 app_assets=${7:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
explode() {   # unzip each AAR to AAR_DIR/<kind>/x/<g.a>/ and its classes.jar + libs/*.jar into $2
  local kind=$1 dest=$2 aar x j; mkdir -p "$dest"; rm -rf "$aar_dir/$kind/x"
  for aar in "$aar_dir/$kind"/*.aar; do [ -e "$aar" ] || continue
    x="$aar_dir/$kind/x/$(basename "$aar" .aar)"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    for j in "$x/classes.jar" "$x"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi; done
  done; }
explode main "$classes"; rm -f "$classes/META-INF/MANIFEST.MF"; explode test "$test_classes"
# patch AAR res (written for aapt2 + a newer android.jar) for aapt v1 + API-29 framework-res.apk
compat="$out/compat-res"; rm -rf "$compat"; mkdir -p "$compat/values"
aapt dump resources "$fw" | grep 'flags=0x40000000' | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$out/fw-attrs.txt"
grep -rhoE '(name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=)' "$aar_dir"/main/x/*/res 2>/dev/null \
  | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u > "$out/aar-attrs.txt"
missing=$(comm -23 "$out/aar-attrs.txt" "$out/fw-attrs.txt")
grep -h '<macro name=' "$aar_dir"/main/x/*/res/values*/*.xml 2>/dev/null \
  | sed -n 's#.*<macro name="\([^"]*\)">\([^<&|]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#p' > "$out/macros.sed" || true
echo '/<macro name=/d' >> "$out/macros.sed"
sed_args=(-f "$out/macros.sed" -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g'
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  -e 's#"@id/#"@+id/#g' -e 's#@android:color/system_[a-z0-9_]*#\#FF808080#g')
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; } > "$compat/values/compat_attrs.xml"
for a in $missing; do   # keep R.styleable.X_android_<a> alive as an app attr named android_<a>
  sed_args+=(-e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\"#g" -e "/<item name=\"android:$a\">.*<\/item>/d" -e "s# android:$a=\"[^\"]*\"##g")
  echo "<attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" >> "$compat/values/compat_attrs.xml"
done; echo '</resources>' >> "$compat/values/compat_attrs.xml"
find "$aar_dir"/main/x/*/res -name '*.xml' -print0 | xargs -0 -r sed -i "${sed_args[@]}"
res_args=(-S "$app_res" -S "$compat"); assets_args=(); pkgs=()   # first -S wins, the rest are overlays
for x in "$aar_dir"/main/x/*/; do x=${x%/}
  if [ -d "$x/res" ]; then res_args+=(-S "$x/res"); fi; if [ -d "$x/assets" ]; then assets_args+=(-A "$x/assets"); fi
  pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n1)"); done
rm -rf "$out/gen"; mkdir -p "$out/gen"; cp "$manifest" "$out/AndroidManifest.xml"
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" ${assets_args[@]+"${assets_args[@]}"} -J "$out/gen" -F "$out/resources.ap_"
# app assets go into the apk uncompressed (openFd) after aapt, which refuses non-ASCII names
if [ -n "$app_assets" ] && [ -d "$app_assets" ]; then
  python3 - "$out/resources.ap_" "$app_assets" <<'PY'
import os, sys, zipfile
apk, root = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk, 'a', zipfile.ZIP_STORED) as z:
    for d, _, files in os.walk(root):
        for f in sorted(files):
            p = os.path.join(d, f)
            z.write(p, 'assets/' + os.path.relpath(p, root))
PY
fi
# one R per AAR package = empty subclasses of the app R (JVM field lookup walks superclasses)
app_r="$out/gen/${app_pkg//.//}/R.java"; sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
  f="$out/gen/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p; public final class R {"; for k in $kinds; do echo " public static final class $k extends $app_pkg.R.$k {}"; done; echo "}"; } > "$f"; done
