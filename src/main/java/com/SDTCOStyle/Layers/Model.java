/*
 * Holds one node of the content tree read from JSON: its text, hidden flag, background image,
 * event kind and parent, plus an Event carrying the data that kind needs, child rows and cells,
 * and page paragraphs.
 */
package com.SDTCOStyle.Layers;

import java.util.ArrayList;
import java.util.List;

public class Model {
	public enum eventType {
		none, exit, openUrl, shareApp, openWeb, html, showConfirm, showForm, showList, MediaOnline, MediaOffline, openSearch, openBookmark, openMenu, openSetting, openPath, cell
	}

	/**
	 * Per-row payload; its lists start empty, so a parsed row with no children or paragraphs never
	 * holds null lists.
	 */
	public class Event {
		public String URL = "", MediaType = "", ConfirmTitle = "", ConfirmText = "";
		public List<Model> ListRow = new ArrayList<Model>();
		public List<Model> ListCell = new ArrayList<Model>();
		public List<Parag> Page = new ArrayList<Parag>();
	}

	public String Text;
	public boolean Hidde;
	public String BackGroundImage;
	public eventType eType;
	public Model Parent;
	public Event e = new Event();

	public Model(String Text, boolean Hidde, String BackGroundImage, eventType eType, Model Parent) {
		this.Text = Text;
		this.Hidde = Hidde;
		this.BackGroundImage = BackGroundImage;
		this.eType = eType;
		this.Parent = Parent;
	}
}
