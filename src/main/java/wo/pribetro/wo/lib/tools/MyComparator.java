/*
 * Orders objects as strings in natural lexicographic order. Non-String arguments throw
 * ClassCastException, and nulls throw NullPointerException.
 */
package wo.pribetro.wo.lib.tools;

import java.util.Comparator;

public class MyComparator implements Comparator
{

    @Override
    public int compare(Object o1, Object o2) {
        return compare((String)o1,(String)o2);
    }

    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
