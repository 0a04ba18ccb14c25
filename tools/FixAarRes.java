/*
 * Walks the directory tree named by the first argument and rewrites, in place, each XML file whose
 * parent folder name starts with values. Each file goes through two passes: first every id tag in
 * the whole file is replaced, then each declare-styleable block is rebuilt with format removed
 * from android: attributes and with repeated attribute names dropped. All matching is done with
 * regular expressions over the raw text, not with an XML parser. A file is written back only when
 * its text has changed.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Makes the AARs' values files readable by aapt 1: {@code <id name="x"/>} becomes
 * {@code <item type="id" name="x"/>}, framework attributes in a styleable lose their format, and an
 * attribute named twice in one styleable is kept once.
 */
public class FixAarRes {
    /**
     * Group 1 keeps the name attribute as written, so <id name="foo" /> becomes <item type="id"
     * name="foo"/>; an id tag with any other attribute does not match and stays as it is.
     */
    private static final Pattern ID = Pattern.compile("<id (name=\"[^\"]*\")\\s*/>");
    private static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    /**
     * Group 1 is the attribute name; the closing alternative takes either a self-closing tag or
     * everything up to the first </attr>, so a dropped duplicate with enum or flag children is
     * removed along with them.
     */
    private static final Pattern ATTR = Pattern.compile("(?s)<attr\\s+[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");
    private static final Pattern ANDROID_ATTR = Pattern.compile("<attr[^>]*name=\"android:[^>]*>");
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    public static void main(String[] args) throws IOException {
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Only the prefix is checked, so qualified folders such as values-v21 are fixed
                // too.
                if (file.toString().endsWith(".xml") && file.getParent().getFileName().toString().startsWith("values")) {
                    fix(file);
                }
            }
        }
    }

    private static void fix(Path file) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8);
        // This runs over the whole file, inside and outside styleables, and the styleable matcher
        // below reads from its result, not from the original text.
        String fixed = ID.matcher(text).replaceAll("<item type=\"id\" $1/>");
        Matcher styleables = STYLEABLE.matcher(fixed);
        StringBuilder out = new StringBuilder();
        while (styleables.find()) {
            // Only tags naming an android: attribute lose their format, e.g. <attr
            // name="android:text" format="string"/> becomes <attr name="android:text"/>;
            // quoteReplacement keeps a $ or backslash in a tag from being read as a group
            // reference.
            String block = ANDROID_ATTR.matcher(styleables.group())
                    .replaceAll(tag -> Matcher.quoteReplacement(FORMAT.matcher(tag.group()).replaceAll("")));
            // The set is new for each styleable, so a name repeated across two styleables stays in
            // both.
            Set<String> seen = new HashSet<>();
            Matcher attrs = ATTR.matcher(block);
            StringBuilder kept = new StringBuilder();
            while (attrs.find()) {
                // add returns false for a name already seen, so the first occurrence keeps its
                // place and every later one is replaced by empty text.
                attrs.appendReplacement(kept, seen.add(attrs.group(1)) ? Matcher.quoteReplacement(attrs.group()) : "");
            }
            attrs.appendTail(kept);
            // appendReplacement also copies the text between styleables, and appendTail adds
            // whatever follows the last one.
            styleables.appendReplacement(out, Matcher.quoteReplacement(kept.toString()));
        }
        styleables.appendTail(out);
        if (!out.toString().equals(text)) {
            Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
        }
    }
}
