/*
 * One page paragraph: text, image, style file path and share permission.
 */
package com.SDTCOStyle.Layers;

public class Parag {
	public String Text = "", Image = "", StylePath = "";
	public boolean CanShare = false;
}
