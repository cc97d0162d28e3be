/*
 * Orders contacts by alias, ignoring case. It is a raw Comparator, and both arguments are cast to
 * JalreVoContact.
 */
package app.deviceinfo;

import androidx.datastore.preferences.protobuf.UiHelpers;

import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.Comparator;

public final class ContactAliasComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        JalreVoContact lhs = (JalreVoContact) o1;
        JalreVoContact rhs = (JalreVoContact) o2;
        // This -1 is kept when the left side is null, even if the right side is also null.
        int result = -1;
        if (lhs != null) {
            if (rhs == null) {
                result = 1;
            } else if (!UiHelpers.getIndexLetter(lhs.getAlias()).equals("#") || UiHelpers.getIndexLetter(rhs.getAlias()).equals("#")) {
                // Aliases filed under "#" sort after all others
                result = (UiHelpers.getIndexLetter(lhs.getAlias()).equals("#") || !UiHelpers.getIndexLetter(rhs.getAlias()).equals("#")) ? lhs.getAlias().compareToIgnoreCase(rhs.getAlias()) : -1;
            } else {
                // Reached when only the left alias falls under "#".
                result = 1;
            }
        }
        return result;
    }
}
