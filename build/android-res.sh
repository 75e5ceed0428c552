#!/usr/bin/env bash
# Builds the dictionary database from src/main/db/aldetia.sql into the assets, and puts the AARs that Maven copied to target/aars into the build: their classes into
# target/classes, their resources with the app's through aapt into target/resources.ap_, and
# the R classes into target/generated-sources/r (each library's R cut down to its own R.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/assets/databases"
rm -f "$T/assets/databases/aldetia.db"
sqlite3 "$T/assets/databases/aldetia.db" < src/main/db/aldetia.sql

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    dir="$T/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # what aapt 1 does not take in newer library resources
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" -A "$T/assets" -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/resources.ap_"

# Each library's R keeps only the symbols of its R.txt; javac is much faster for it.
for aar in "$T"/aars/*.aar; do
    dir="$T/aar-x/$(basename "$aar" .aar)"
    [ -f "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    r="$T/generated-sources/r/${pkg//.//}/R.java"
    [ -f "$r" ] || continue
    awk -v keep="$dir/R.txt" '
        BEGIN { while ((getline line < keep) > 0) { split(line, f, " "); wanted[f[2] " " f[3]] = 1 } }
        /^ *\/\*\*/ { comment = 1 }
        comment { if ($0 ~ /\*\//) comment = 0; next }
        /^ *@Deprecated/ { next }
        /public static final class/ { cls = $5; print; next }
        /public static final int(\[\])? / {
            name = $0; sub(/^.*public static final int(\[\])? /, "", name); sub(/[ =].*$/, "", name)
            skip = !((cls " " name) in wanted)
        }
        { if (!skip) print; if ($0 ~ /;/) skip = 0 }
    ' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done
