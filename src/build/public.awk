# Writes the values file that makes aapt keep R.java's ids: one <public> entry for each int field of R's
# nested classes but styleable. Run: awk -f src/build/public.awk R.java > public.xml
BEGIN { print "<resources>" }
/ class [a-z]+ \{/ { type = $5 }
type != "styleable" && $4 == "int" {
    sub(/;/, "", $7)
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, $7
}
END { print "</resources>" }
