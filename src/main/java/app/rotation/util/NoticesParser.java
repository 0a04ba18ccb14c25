package app.rotation.util;

import android.graphics.Color;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.Lifecycle;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.licenses.License;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NoticesParser {

    /**
     * The parser must already be on the root notices start tag, so callers first move past the
     * document start; any other root makes require throw.
     */
    public static Notices parseNotices(XmlPullParser parser) throws IOException, XmlPullParserException {
        Notices notices = new Notices();

        parser.require(XmlPullParser.START_TAG, null, "notices");
        // Each child is consumed up to its own end tag, so the first END_TAG this loop sees is the
        // end of the root.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("notice".equals(name)) {
                Notice notice = readNotice(parser);
                notices.addNotice(notice);
            } else {
                skip(parser);
            }
        }

        return notices;
    }

    private static Notice readNotice(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = null;
        String url = null;
        String copyright = null;
        License licence = null;

        parser.require(XmlPullParser.START_TAG, null, "notice");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            if ("name".equals(tagName)) {
                name = readName(parser);
            } else if ("url".equals(tagName)) {
                url = readUrl(parser);
            } else if ("copyright".equals(tagName)) {
                copyright = readCopyright(parser);
            } else if ("license".equals(tagName)) {
                licence = readLicence(parser);
            } else {
                skip(parser);
            }
        }

        // A child that never appears leaves its field null, and a repeated child overwrites the
        // earlier value.
        return new Notice(name, url, copyright, licence);
    }

    public static String readText(XmlPullParser parser, String val) throws IOException, XmlPullParserException {
        parser.require(parser.START_TAG, null, val);
        String text = "";
        // An empty element yields the empty string; when there is text, nextTag moves on to the
        // closing tag that is checked below.
        if (parser.next() == parser.TEXT) {
            text = parser.getText();
            parser.nextTag();
        }
        parser.require(parser.END_TAG, null, val);
        return text;
    }

    private static String readName(XmlPullParser parser) throws IOException, XmlPullParserException {
        return readText(parser, "name");
    }

    private static String readUrl(XmlPullParser parser) throws IOException, XmlPullParserException {
        return readText(parser, "url");
    }

    private static String readCopyright(XmlPullParser parser) throws IOException, XmlPullParserException {
        return readText(parser, "copyright");
    }
    private static License readLicence(XmlPullParser parser) throws IOException, XmlPullParserException {
        String licenseName = readText(parser, "license").trim();
        // Look the licence up among the registered ones. An unregistered name throws
        // IllegalStateException and fails the whole parse instead of producing a null licence.
        return LicenseResolver.read(licenseName);
    }

    public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // For an unknown element holding one empty child, depth goes 1, 2 at the child's start, 1
        // at the child's end and 0 at its own end, which leaves the parser on the skipped
        // element's end tag.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }



public static boolean isActivityDestroyed(ComponentActivity activity) {
    // True when the activity is finishing or its lifecycle is below STARTED, such as CREATED;
    // false only for an activity that is not finishing and is STARTED or RESUMED.
    return !(!activity.isFinishing() && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0);
}

/**
 * Each channel is scaled to 0..1, linearized and weighted, so white gives 0.2126 + 0.7152 + 0.0722
 * = 1.0 and black gives 0.
 */
public static float relativeLuminance(int color) {
        float red = linearize((float)Color.red(color) / 255.0F);
        float green = linearize((float)Color.green(color) / 255.0F);
        float blue = linearize((float)Color.blue(color) / 255.0F);
        return 0.2126F * red + 0.7152F * green + 0.0722F * blue;
    }
    public static float linearize(float channel) {
        return channel < 0.03928F ? channel / 12.92F : (float)Math.pow((channel + 0.055F) / 1.055F, 2.4F);
    }
}
