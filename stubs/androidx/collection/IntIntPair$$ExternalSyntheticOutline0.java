// Stand-in for the R8 outline androidx.collection.IntIntPair$$ExternalSyntheticOutline0 (not in the
// collection 1.0.0 jar): appends a float and a char and returns the text.
package androidx.collection;

public final class IntIntPair$$ExternalSyntheticOutline0 {
    public static String m(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }
}
