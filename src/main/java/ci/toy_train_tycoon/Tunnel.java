/*
 * Keeps a static registry of tunnel cells in parallel lists, where index k holds one tunnel's grid
 * cell, linked cell, rotation angle, direction string and image number. addTunnel appends one
 * entry and rebuilds the Object array snapshots that every lookup and tunnelDraw read. Lookups
 * match on the grid cell and return the linked cell, angle or direction. tunnelDraw paints each
 * grid cell of value 7 that has an entry, drawing a straight track and then the rotated tunnel
 * image over it. The snapshots start null, so addTunnel must run before any draw or lookup.
 */
package ci.toy_train_tycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

import utility.Screen_Manager;

public class Tunnel extends Screen_Manager {

	/**
	 * All lists share one index, so every add and clear must touch them together.
	 */
	static ArrayList<Integer> pos_i = new ArrayList<Integer>();
	static ArrayList<Integer> pos_j = new ArrayList<Integer>();
	/**
	 * Snapshots rebuilt only in addTunnel; after Reset they keep the old entries until the next
	 * add.
	 */
	static Object ar_i[], ar_j[];

	static ArrayList<Integer> link_i = new ArrayList<Integer>();
	static ArrayList<Integer> link_j = new ArrayList<Integer>();
	static Object arLink_i[], arLink_j[];

	static ArrayList<Integer> angle = new ArrayList<Integer>();
	static Object ar_ang[];

	static ArrayList<Integer> img_val = new ArrayList<Integer>();
	static Object ar_img[];

	static ArrayList<String> dir = new ArrayList<String>();
	static Object ar_dir[];

	Rect src;
	RectF dst;
	Bitmap image;

	public void tunnelDraw(float gap, float w, float h, Canvas c) {

		for (int i = 0; i < Level_Matrix1.row; i++) {

			for (int j = 0; j < Level_Matrix1.col; j++) {

				if (Level_Matrix1.Level_Array1[i][j] == 7) {

					for (int k = 0; k < ar_i.length; k++) {

						int m_i = (Integer) ar_i[k];
						int m_j = (Integer) ar_j[k];

						if (m_i == i && m_j == j) {

							int ang = (Integer) ar_ang[k];
							int temp = (Integer) ar_img[k];

							// Image numbers 1 to 5 choose a tunnel bitmap; any other number reuses
							// whatever image was set last.
							if (temp == 1) {
								image = GameCanvas.tunnel1;
							} else if (temp == 2) {
								image = GameCanvas.tunnel2;
							} else if (temp == 3) {
								image = GameCanvas.tunnel3;
							} else if (temp == 4) {
								image = GameCanvas.tunnel4;
							} else if (temp == 5) {
								image = GameCanvas.tunnel5;
							}

							int ang1 = getAngle(i, j);

							// Vertical angles (90 or 270) use track3Img under the tunnel and all
							// other angles use track2Img.
							if (ang1 == 90 || ang1 == 270) {
								Draw_Bitmap(gap + w * j,
										h * i,
										gap + w * (j + 1),
										h
												* (i + 1), c,
										GameCanvas.track3Img, paint);

							} else {

								Draw_Bitmap(gap + w * j,
										h * i,
										gap + w * (j + 1),
										h
												* (i + 1), c,
										GameCanvas.track2Img, paint);
							}

							// Rotation is about the cell centre, for example gap 10, w 50, j 2
							// gives x 135. save and restore keep the rotation from affecting later
							// draws.
							c.save();
							c.rotate(ang, w * j + gap + w * 0.5f,
									h * i + h * 0.5f);

							src = new Rect(0, 0, image.getWidth(),
									image.getHeight());
							dst = new RectF(w * j + gap, h * i, w * (j + 1)
									+ gap, h * (i + 1));
							c.drawBitmap(image, src, dst, null);

							c.restore();

						}

					}

				}

			}

		}

	}

	public static void addTunnel(int m_i, int m_j, int linkI, int linkJ,
			int ang, String direction, int img) {

		pos_i.add(m_i);
		pos_j.add(m_j);
		link_i.add(linkI);
		link_j.add(linkJ);
		angle.add(ang);
		dir.add(direction);
		img_val.add(img);

		ar_i = pos_i.toArray();
		ar_j = pos_j.toArray();

		arLink_i = link_i.toArray();
		arLink_j = link_j.toArray();

		ar_ang = angle.toArray();
		ar_dir = dir.toArray();
		ar_img = img_val.toArray();
	}

	/**
	 * Scans every entry and keeps the last match, returning 0 when the cell has no tunnel.
	 */
	public int getAngle(int m_i, int m_j) {

		int ang1 = 0;

		for (int k = 0; k < ar_i.length; k++) {
			int i = (Integer) ar_i[k];
			int j = (Integer) ar_j[k];

			if (i == m_i && j == m_j) {
				ang1 = (Integer) ar_ang[k];
			}
		}

		return ang1;
	}

	/**
	 * Returns the linked cell of the first matching entry, or {0, 0} when none matches.
	 */
	public static int[] getnextTunnel(int m_i, int m_j) {

		int arr[] = new int[2];

		for (int k = 0; k < ar_i.length; k++) {
			int i = (Integer) ar_i[k];
			int j = (Integer) ar_j[k];

			if (i == m_i && j == m_j) {
				arr[0] = (Integer) arLink_i[k];

				arr[1] = (Integer) arLink_j[k];

				// Pushing k past the length ends the loop at the first match.
				k = k + ar_i.length;
			}
		}

		return arr;
	}

	public static void Reset() {
		pos_i.clear();
		pos_j.clear();

		link_i.clear();
		link_j.clear();

		angle.clear();
		img_val.clear();
		dir.clear();
	}

	/**
	 * Returns null when the cell has no tunnel entry.
	 */
	public static String getDirection(int m_i, int m_j) {

		String s = null;

		for (int k = 0; k < ar_i.length; k++) {
			int i = (Integer) ar_i[k];
			int j = (Integer) ar_j[k];

			if (i == m_i && j == m_j) {

				s = (String) ar_dir[k];
				k = k + ar_i.length;
			}
		}

		return s;
	}

	@Override
	public void draw(Canvas c) {

	}

	@Override
	public void touch(MotionEvent ev) {

	}

}
