/*
 * Plain holder of a text and an image path, whose toString returns the text.
 */
package ir.renriro.atrseeb;

public class textRowType {
	public String Text;
	public String Image;
	public textRowType(String _text,String _image) {
		Image = _image;
		Text = _text;
	}
	@Override
	public String toString() {
		return Text;
	}

}
