/*
 * Declares a named, serializable tag that can hold references to other markers. References are
 * added and removed one at a time, checked by name or by marker through contains, and walked with
 * iterator; equals and hashCode are redeclared as part of the contract.
 */
package logging;

import java.io.Serializable;
import java.util.Iterator;

public interface Marker
extends Serializable {
    public static final String WILDCARD_TOKEN = "*";
    public static final String PLUS_TOKEN = "+";

    public void add(Marker reference);

    public boolean contains(String name);

    public boolean equals(Object other);

    public String getName();

    public boolean hasChildren();

    public int hashCode();

    public boolean hasReferences();

    public Iterator<Marker> iterator();

    public boolean contains(Marker other);

    public boolean remove(Marker reference);
}
