/*
 * Builds an ImageVector from a vector drawable XML parser. A builder is made from the root
 * attributes, then each following element goes to parseCurrentElement with a running int until
 * isAtEnd reports the end. The result is returned with its resource id as a VectorCache.Entry.
 */
package app.ui.resources;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import vector.ImageVector;

import vectorcompat.VectorParser;
import vectorcompat.VectorParserKt;

public abstract class VectorResourceLoader {
    public static final VectorCache.Entry loadVector(Resources.Theme theme, Resources res, XmlResourceParser parser, int resId) {
        try {
            AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
            VectorParser vectorParser = new VectorParser(parser, 0, 2, null);
            ImageVector.Builder builder = VectorParserKt.createVectorBuilder(vectorParser, res, theme, asAttributeSet);
            // i carries state from one element to the next: it starts at 0, and each call returns
            // the value for the following element.
            int i = 0;
            while (!VectorParserKt.isAtEnd(parser)) {
                i = VectorParserKt.parseCurrentElement(vectorParser, res, asAttributeSet, theme, builder, i);
                parser.next();
            }
            return new VectorCache.Entry(builder.build(), resId);
        } catch (Throwable thrown) {
            // Any failure, including checked XmlPullParser or IO exceptions, leaves as the
            // original object rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows the parser's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so the original exception is thrown
        // as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
