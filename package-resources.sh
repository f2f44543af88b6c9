#!/bin/sh
# Packages the resources with aapt so that each one gets exactly the id that R.java gives it:
# R.java's fields become <public> declarations, and aapt fails on any of them that no resource defines.
set -e
out=target/res
mkdir -p $out/values
awk '/static final class/ { type = $5 }
     /public static int/ { sub(";", "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, $6 }' \
    src/main/java/cn/lanvadex/ly/R.java | { echo '<resources>'; cat; echo '</resources>'; } > $out/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S $out -S src/main/res -S stubs/anythink/res -F target/cn.lanvadex.ly.ap_
