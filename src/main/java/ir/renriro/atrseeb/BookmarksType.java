/*
 * Wraps an int id whose string form is the number, e.g. 5 gives "5".
 */
package ir.renriro.atrseeb;

public class BookmarksType {

    public int id;

    public BookmarksType(int _id) {
        id = _id;
    }

    @Override
    public String toString() {
        return id+"";
    }
}
