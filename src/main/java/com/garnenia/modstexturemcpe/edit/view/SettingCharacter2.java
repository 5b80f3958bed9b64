/*
 * Copies rectangular regions of a skin bitmap into one int grid per face, so each face's pixels
 * can be fetched by name. The constructor records the bitmap's height and the cl value, allocates
 * every grid (the arm grids' size depends on cl), and then calls readPixels(Bitmap). That method
 * walks a fixed table of (x, y) corner offsets and hands each grid to the private helper, which
 * copies as many pixels as the grid holds. cl and heightSkin are shared by both steps: cl picks 3-
 * or 4-pixel-wide arm offsets, and only a height of exactly 64 adds the second-layer and left-limb
 * faces. Package-private getters then return the filled grids.
 */
package com.garnenia.modstexturemcpe.edit.view;

import android.graphics.Bitmap;

/**
 * Holds each skin face as an int[rows][cols] grid of pixels copied from a skin bitmap. The arrays
 * are sized once, in the constructor, from cl. setCl only changes which offsets a later
 * readPixels(Bitmap) reads; it does not resize the arrays.
 */
public class SettingCharacter2  {

	/**
	 * cl == 0 selects the 3-pixel-wide arm grids and offsets, and any other value selects the
	 * 4-wide ones. heightSkin comes from the constructor's bitmap, and readPixels(Bitmap) checks
	 * this stored value even when it is passed a different bitmap.
	 */
	private int cl, heightSkin;
	// Hat_int
	private int[][] hatTop;
	/**
	 * Every hat and head grid, like hatTop, is 8 x 8. All of them are read on every
	 * readPixels(Bitmap) call, whatever the skin height.
	 */
	private int[][] hatBottom;
	private int[][] hatFront;
	private int[][] hatLeft;
	private int[][] hatRight;
	private int[][] hatBack;

	// Head_int
	private int[][] headTop;
	private int[][] headBottom;
	private int[][] headFront;
	private int[][] headLeft;
	private int[][] headRight;
	private int[][] headBack;

	// Arm sides
	private int[][] rArmRight;
	/**
	 * Arm side grids are 12 rows by 4 columns for either cl. rArmRight and rArmLeft are always
	 * read, while the second-layer and left-arm sides are filled only for a 64-tall skin.
	 */
	private int[][] rArmLeft;
	private int[][] rArm2Right;
	private int[][] rArm2Left;
	private int[][] lArmRight;
	private int[][] lArmLeft;
	private int[][] lArm2Right;
	private int[][] lArm2Left;
	// Body_int
	private int[][] bodyTop;
	/**
	 * Body top and bottom are 4 rows by 8 columns, front and back 12 x 8, and the two sides 12 x
	 * 4. All six come from rows 16 to 31 of the skin.
	 */
	private int[][] bodyBottom;
	private int[][] bodyFront;
	private int[][] bodyLeft;
	private int[][] bodyRight;
	private int[][] bodyBack;
	// Jacket_int
	private int[][] jacketTop;
	/**
	 * The jacket grids match the body shapes but are read 16 rows lower (for example, jacketFront
	 * at y 36 against bodyFront at y 20), and only when heightSkin is 64.
	 */
	private int[][] jacketBottom;
	private int[][] jacketFront;
	private int[][] jacketLeft;
	private int[][] jacketRight;
	private int[][] jacketBack;
	// RLeg
	private int[][] rLegTop;
	/**
	 * rLegTop and rLegBottom are 4 x 4 and the four leg sides are 12 x 4. rLeg2Top and rLeg2Bottom
	 * have the 4 x 4 size but are filled only from a 64-tall skin.
	 */
	private int[][] rLegBottom;
	private int[][] rLegFront;
	private int[][] rLegRight;
	private int[][] rLegLeft;
	private int[][] rLegBack;
	private int[][] rLeg2Top;
	private int[][] rLeg2Bottom;
	// Arm_int
	private int[][] rArmTop;
	/**
	 * These arm top, bottom, front and back grids are the only ones whose size depends on cl. They
	 * are 4 x 3 and 12 x 3 when cl is 0, and 4 x 4 and 12 x 4 otherwise.
	 */
	private int[][] rArmBottom;
	private int[][] rArm2Top;
	private int[][] rArm2Bottom;
	private int[][] rArmFront;
	private int[][] rArmBack;
	private int[][] rArm2Front;
	private int[][] rArm2Back;
	private int[][] lArmFront;
	private int[][] lArmBack;
	private int[][] lArm2Front;
	private int[][] lArm2Back;
	private int[][] lArmTop;
	private int[][] lArmBottom;
	private int[][] lArm2Top;
	private int[][] lArm2Bottom;

	/**
	 * The second-layer right leg grids and all left leg grids are 4 x 4 for top and bottom and 12
	 * x 4 for the other faces. They are filled only inside the height-64 branch.
	 */
	private int[][] rLeg2Front;
	private int[][] rLeg2Right;
	private int[][] rLeg2Left;
	private int[][] rLeg2Back;
	private int[][] lLegTop;
	private int[][] lLegBottom;
	private int[][] lLegFront;
	private int[][] lLegRight;
	private int[][] lLegLeft;
	private int[][] lLegBack;
	private int[][] lLeg2Top;
	private int[][] lLeg2Bottom;
	private int[][] lLeg2Front;
	private int[][] lLeg2Right;
	private int[][] lLeg2Left;
	private int[][] lLeg2Back;

	public int getCl() {
		return cl;
	}

	public void setCl(int cl) {
		this.cl = cl;
	}

	// Khởi tạo các ma trận pixel của Skin
	public SettingCharacter2(Bitmap skin, int cl) {
		// heightSkin here and cl below must be set before readPixels(skin) at the end of the
		// constructor, because that call branches on both. A null skin fails at this line.
		heightSkin = skin.getHeight();
		// Each size pair is {rows, columns}, that is {height, width} in pixels, because the helper
		// takes matrix.length as the row count. For example, slimArmTopSize {4, 3} is 4 tall and 3
		// wide.
		int[] head = { 8, 8 };
		int[] rightlength = { 4, 4 };
		int[] slimArmTopSize = { 4, 3 };
		int[] bodyTopSize = { 4, 8 };
		int[] layer = { 12, 3 };
		int[] layer_new = { 12, 4 };
		int[] layer_new2 = { 12, 8 };
		this.cl = cl;
		hatTop = new int[head[0]][head[1]];
		hatBottom = new int[head[0]][head[1]];
		hatFront = new int[head[0]][head[1]];
		hatLeft = new int[head[0]][head[1]];
		hatRight = new int[head[0]][head[1]];
		hatBack = new int[head[0]][head[1]];
		headTop = new int[head[0]][head[1]];
		headBottom = new int[head[0]][head[1]];
		headFront = new int[head[0]][head[1]];
		headLeft = new int[head[0]][head[1]];
		headRight = new int[head[0]][head[1]];
		headBack = new int[head[0]][head[1]];

		rArmRight = new int[layer_new[0]][layer_new[1]];
		rArmLeft = new int[layer_new[0]][layer_new[1]];
		rArm2Right = new int[layer_new[0]][layer_new[1]];
		rArm2Left = new int[layer_new[0]][layer_new[1]];
		lArmRight = new int[layer_new[0]][layer_new[1]];
		lArmLeft = new int[layer_new[0]][layer_new[1]];
		lArm2Right = new int[layer_new[0]][layer_new[1]];
		lArm2Left = new int[layer_new[0]][layer_new[1]];
		bodyTop = new int[bodyTopSize[0]][bodyTopSize[1]];
		bodyBottom = new int[bodyTopSize[0]][bodyTopSize[1]];
		bodyFront = new int[layer_new2[0]][layer_new2[1]];
		bodyLeft = new int[layer_new[0]][layer_new[1]];
		bodyRight = new int[layer_new[0]][layer_new[1]];
		bodyBack = new int[layer_new2[0]][layer_new2[1]];
		jacketTop = new int[bodyTopSize[0]][bodyTopSize[1]];
		jacketBottom = new int[bodyTopSize[0]][bodyTopSize[1]];
		jacketFront = new int[layer_new2[0]][layer_new2[1]];
		jacketLeft = new int[layer_new[0]][layer_new[1]];
		jacketRight = new int[layer_new[0]][layer_new[1]];
		jacketBack = new int[layer_new2[0]][layer_new2[1]];
		rLegTop = new int[rightlength[0]][rightlength[1]];
		rLegBottom = new int[rightlength[0]][rightlength[1]];
		// Legs take the 12 rows of layer_new2 and the 4 columns of layer_new, which gives 12 x 4,
		// the same shape as layer_new.
		rLegFront = new int[layer_new2[0]][layer_new[1]];
		rLegRight = new int[layer_new2[0]][layer_new[1]];
		rLegLeft = new int[layer_new2[0]][layer_new[1]];
		rLegBack = new int[layer_new2[0]][layer_new[1]];
		rLeg2Top = new int[rightlength[0]][rightlength[1]];
		rLeg2Bottom = new int[rightlength[0]][rightlength[1]];

		// When cl is 0, the arm front, back, top and bottom are 3 pixels wide (layer,
		// slimArmTopSize). Any other value makes them 4 wide. The arm side faces are 12 x 4 in
		// both cases.
		if (cl == 0) {
			rArmTop = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			rArmBottom = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			rArm2Top = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			rArm2Bottom = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			rArmFront = new int[layer[0]][layer[1]];
			rArmBack = new int[layer[0]][layer[1]];
			rArm2Front = new int[layer[0]][layer[1]];
			rArm2Back = new int[layer[0]][layer[1]];
			lArmFront = new int[layer[0]][layer[1]];
			lArmBack = new int[layer[0]][layer[1]];
			lArm2Front = new int[layer[0]][layer[1]];
			lArm2Back = new int[layer[0]][layer[1]];
			lArmTop = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			lArmBottom = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			lArm2Top = new int[slimArmTopSize[0]][slimArmTopSize[1]];
			lArm2Bottom = new int[slimArmTopSize[0]][slimArmTopSize[1]];

		} else {
			rArmTop = new int[rightlength[0]][rightlength[1]];
			rArmBottom = new int[rightlength[0]][rightlength[1]];
			rArm2Top = new int[rightlength[0]][rightlength[1]];
			rArm2Bottom = new int[rightlength[0]][rightlength[1]];
			rArmFront = new int[layer_new2[0]][layer_new[1]];
			rArmBack = new int[layer_new2[0]][layer_new[1]];
			rArm2Front = new int[layer_new2[0]][layer_new[1]];
			rArm2Back = new int[layer_new2[0]][layer_new[1]];
			lArmFront = new int[layer_new2[0]][layer_new[1]];
			lArmBack = new int[layer_new2[0]][layer_new[1]];
			lArm2Front = new int[layer_new2[0]][layer_new[1]];
			lArm2Back = new int[layer_new2[0]][layer_new[1]];
			lArmTop = new int[rightlength[0]][rightlength[1]];
			lArmBottom = new int[rightlength[0]][rightlength[1]];
			lArm2Top = new int[rightlength[0]][rightlength[1]];
			lArm2Bottom = new int[rightlength[0]][rightlength[1]];
		}

		rLeg2Front = new int[layer_new2[0]][layer_new[1]];
		rLeg2Right = new int[layer_new2[0]][layer_new[1]];
		rLeg2Left = new int[layer_new2[0]][layer_new[1]];
		rLeg2Back = new int[layer_new2[0]][layer_new[1]];
		lLegTop = new int[rightlength[0]][rightlength[1]];
		lLegBottom = new int[rightlength[0]][rightlength[1]];
		lLegFront = new int[layer_new2[0]][layer_new[1]];
		lLegRight = new int[layer_new2[0]][layer_new[1]];
		lLegLeft = new int[layer_new2[0]][layer_new[1]];
		lLegBack = new int[layer_new2[0]][layer_new[1]];
		lLeg2Top = new int[rightlength[0]][rightlength[1]];
		lLeg2Bottom = new int[rightlength[0]][rightlength[1]];
		lLeg2Front = new int[layer_new2[0]][layer_new[1]];
		lLeg2Right = new int[layer_new2[0]][layer_new[1]];
		lLeg2Left = new int[layer_new2[0]][layer_new[1]];
		lLeg2Back = new int[layer_new2[0]][layer_new[1]];

		// Every array above must be allocated before this call, because readPixels sizes its reads
		// from the target array's length.
		readPixels(skin);
	}

	// Đọc pixel của skin vào các ma trận
	public void readPixels(Bitmap bitmap) {
		// Vị trí từng mặt trên ảnh skin của minecraft
		readPixels(bitmap, hatTop, 40, 0);
		readPixels(bitmap, hatBottom, 48, 0);
		// Each offset is the face's top-left pixel (x, y). hatFront at (40, 8), with its 8 x 8
		// grid, copies x 40..47 and y 8..15.
		readPixels(bitmap, hatFront, 40, 8);
		readPixels(bitmap, hatBack, 56, 8);
		readPixels(bitmap, hatLeft, 48, 8);
		readPixels(bitmap, hatRight, 32, 8);

		readPixels(bitmap, headTop, 8, 0);
		readPixels(bitmap, headBottom, 16, 0);
		readPixels(bitmap, headFront, 8, 8);
		readPixels(bitmap, headBack, 24, 8);
		readPixels(bitmap, headLeft, 16, 8);
		readPixels(bitmap, headRight, 0, 8);

		readPixels(bitmap, bodyTop, 20, 16);
		readPixels(bitmap, bodyBottom, 28, 16);
		readPixels(bitmap, bodyFront, 20, 20);

		// Body faces are spread through the method (bodyBack and bodyLeft come later). The order
		// does not matter, since each call writes only its own grid.
		readPixels(bitmap, bodyRight, 16, 20);

		readPixels(bitmap, rArmTop, 44, 16);
		readPixels(bitmap, rArmFront, 44, 20);
		readPixels(bitmap, rArmRight, 40, 20);

		// Faces to the right of the arm front shift with its width. With cl 0 the front covers x
		// 44..46, so the left side starts at 47 and the back at 47 + 4 = 51. Otherwise the front
		// covers 44..47, and they start at 48 and 52.
		if (cl == 0) {
			readPixels(bitmap, rArmBack, 51, 20);
			readPixels(bitmap, rArmLeft, 47, 20);
			readPixels(bitmap, rArmBottom, 47, 16);

		} else {
			readPixels(bitmap, rArmBack, 52, 20);
			readPixels(bitmap, rArmLeft, 48, 20);
			readPixels(bitmap, rArmBottom, 48, 16);

		}

		readPixels(bitmap, rLegTop, 4, 16);
		readPixels(bitmap, rLegBottom, 8, 16);

		readPixels(bitmap, rLegFront, 4, 20);
		readPixels(bitmap, rLegBack, 12, 20);
		readPixels(bitmap, rLegRight, 0, 20);
		readPixels(bitmap, rLegLeft, 8, 20);
		readPixels(bitmap, bodyBack, 32, 20);
		readPixels(bitmap, bodyLeft, 28, 20);

		// Only a height of exactly 64 enters here. For any other height the grids below keep what
		// they already held: zeros right after allocation, or the values from an earlier call.
		if (heightSkin == 64) {
			// Skin cao 64: thêm lớp phủ thứ hai và tay trái, chân trái
			readPixels(bitmap, rLeg2Top, 4, 32);
			readPixels(bitmap, rLeg2Bottom, 8, 32);

			readPixels(bitmap, rLeg2Right, 0, 36);
			readPixels(bitmap, rLeg2Front, 4, 36);
			readPixels(bitmap, rLeg2Left, 8, 36);
			readPixels(bitmap, rLeg2Back, 12, 36);

			readPixels(bitmap, jacketRight, 16, 36);
			readPixels(bitmap, jacketFront, 20, 36);
			readPixels(bitmap, jacketBack, 32, 36);
			readPixels(bitmap, jacketLeft, 28, 36);

			readPixels(bitmap, jacketTop, 20, 32);
			readPixels(bitmap, jacketBottom, 28, 32);

			readPixels(bitmap, rArm2Top, 44, 32);
			readPixels(bitmap, rArm2Right, 40, 36);
			readPixels(bitmap, rArm2Front, 44, 36);

			// This is the same width shift as the first arm layer, 16 rows lower for rArm2. The
			// left arm's 3-wide top and front start at x 36, so its bottom and left side start at
			// 39 and its back at 43.
			if (cl == 0) {
				readPixels(bitmap, rArm2Bottom, 47, 32);
				readPixels(bitmap, rArm2Left, 47, 36);
				readPixels(bitmap, rArm2Back, 51, 36);

				readPixels(bitmap, lArmLeft, 39, 52);
				readPixels(bitmap, lArmBack, 43, 52);
				readPixels(bitmap, lArm2Left, 55, 52);
				readPixels(bitmap, lArm2Back, 59, 52);

				readPixels(bitmap, lArmBottom, 39, 48);
				readPixels(bitmap, lArm2Bottom, 55, 48);
			} else {
				readPixels(bitmap, rArm2Bottom, 48, 32);
				readPixels(bitmap, rArm2Left, 48, 36);
				readPixels(bitmap, rArm2Back, 52, 36);
				readPixels(bitmap, lArmLeft, 40, 52);
				readPixels(bitmap, lArmBack, 44, 52);
				readPixels(bitmap, lArm2Left, 56, 52);
				readPixels(bitmap, lArm2Back, 60, 52);

				readPixels(bitmap, lArmBottom, 40, 48);
				readPixels(bitmap, lArm2Bottom, 56, 48);
			}

			readPixels(bitmap, lLeg2Top, 4, 48);
			readPixels(bitmap, lLeg2Bottom, 8, 48);

			readPixels(bitmap, lLeg2Right, 0, 52);
			readPixels(bitmap, lLeg2Front, 4, 52);
			readPixels(bitmap, lLeg2Left, 8, 52);
			readPixels(bitmap, lLeg2Back, 12, 52);

			readPixels(bitmap, lLegTop, 20, 48);
			readPixels(bitmap, lLegBottom, 24, 48);

			readPixels(bitmap, lLegRight, 16, 52);
			readPixels(bitmap, lLegFront, 20, 52);
			readPixels(bitmap, lLegLeft, 24, 52);
			readPixels(bitmap, lLegBack, 28, 52);

			// The top, right and front offsets of both left-arm layers lie left of the
			// width-dependent faces, so they are the same for either cl. Only the number of
			// columns copied changes.
			readPixels(bitmap, lArmTop, 36, 48);
			readPixels(bitmap, lArmRight, 32, 52);
			readPixels(bitmap, lArmFront, 36, 52);

			readPixels(bitmap, lArm2Top, 52, 48);
			readPixels(bitmap, lArm2Right, 48, 52);
			readPixels(bitmap, lArm2Front, 52, 52);
		}
	}

	/**
	 * Returns the height recorded at construction, not the height of any bitmap later passed to
	 * readPixels(Bitmap).
	 */
	public int getHeightSkin() {
		return heightSkin;
	}

	// Lấy pixel từ bitmap bắt đầu tại (ox, oy) ghi vào ma trận [hàng][cột]
	private void readPixels(Bitmap bitmap, int matrix[][], int ox, int oy) {
		// The grid's own shape sets the copy size, so callers pass only a corner. Every grid here
		// has at least 4 rows, so matrix[0] exists.
		int rows = matrix.length;
		int columns = matrix[0].length;
		int col = 0;
		// x walks columns in the outer loop and y walks rows in the inner one, so matrix[r][c]
		// holds the pixel at (ox + c, oy + r). For example, rArmRight at (40, 20) puts pixel (43,
		// 31) into [11][3].
		for (int x = ox; x < ox + columns; x++) {
			int row = 0;
			for (int y = oy; y < oy + rows; y++) {
				// Bitmap.getPixel returns the ARGB color as an int and throws
				// IllegalArgumentException for a point outside the bitmap. The skin must therefore
				// be at least 64 pixels wide, since hatBack reaches x 63.
				matrix[row][col] = bitmap.getPixel(x, y);
				row++;
			}
			col++;
		}
	}

	/**
	 * Each getter returns the stored array itself, not a copy, so a caller's writes change this
	 * instance's data. A later readPixels(Bitmap) call overwrites the same arrays in place.
	 */
	int[][] getHeadTop() {
		return headTop;
	}

	/**
	 * The shape follows cl at construction: 4 x 3 when cl was 0, otherwise 4 x 4. Code that walks
	 * this grid must use the array's own lengths.
	 */
	int[][] getRArmTop() {
		return rArmTop;
	}

	int[][] getRArm2Top() {
		return rArm2Top;
	}

	int[][] getLArmTop() {
		return lArmTop;
	}

	int[][] getLArm2Top() {
		return lArm2Top;
	}

	int[][] getRLegTop() {
		return rLegTop;
	}

	/**
	 * Stays zero-filled unless the skin was 64 tall, like every second-layer and left-limb grid.
	 */
	int[][] getRLeg2Top() {
		return rLeg2Top;
	}

	int[][] getLLegTop() {
		return lLegTop;
	}

	int[][] getLLeg2Top() {
		return lLeg2Top;
	}

	int[][] getHeadBottom() {
		return headBottom;
	}

	int[][] getRArmBottom() {
		return rArmBottom;
	}

	int[][] getRArm2Bottom() {
		return rArm2Bottom;
	}

	int[][] getLArmBottom() {
		return lArmBottom;
	}

	int[][] getLArm2Bottom() {
		return lArm2Bottom;
	}

	int[][] getRLegBottom() {
		return rLegBottom;
	}

	int[][] getRLeg2Bottom() {
		return rLeg2Bottom;
	}

	int[][] getLLegBottom() {
		return lLegBottom;
	}

	int[][] getLLeg2Bottom() {
		return lLeg2Bottom;
	}

	int[][] getHeadFront() {
		return headFront;
	}

	/**
	 * 12 rows by 8 columns, copied from x 20..27 and y 20..31.
	 */
	int[][] getBodyFront() {
		return bodyFront;
	}

	int[][] getJacketFront() {
		return jacketFront;
	}

	int[][] getRLegFront() {
		return rLegFront;
	}

	int[][] getRLeg2Front() {
		return rLeg2Front;
	}

	int[][] getLLegFront() {
		return lLegFront;
	}

	int[][] getLLeg2Front() {
		return lLeg2Front;
	}

	int[][] getRArmFront() {
		return rArmFront;
	}

	int[][] getRArm2Front() {
		return rArm2Front;
	}

	int[][] getLArmFront() {
		return lArmFront;
	}

	int[][] getLArm2Front() {
		return lArm2Front;
	}

	int[][] getHeadBack() {
		return headBack;
	}

	int[][] getBodyBack() {
		return bodyBack;
	}

	/**
	 * Read from corner (32, 36) only for a 64-tall skin.
	 */
	int[][] getJacketBack() {
		return jacketBack;
	}

	int[][] getRLegBack() {
		return rLegBack;
	}

	int[][] getRLeg2Back() {
		return rLeg2Back;
	}

	int[][] getLLegBack() {
		return lLegBack;
	}

	int[][] getLLeg2Back() {
		return lLeg2Back;
	}

	int[][] getRArmBack() {
		return rArmBack;
	}

	int[][] getRArm2Back() {
		return rArm2Back;
	}

	int[][] getLArmBack() {
		return lArmBack;
	}

	int[][] getLArm2Back() {
		return lArm2Back;
	}

	/**
	 * Filled from x 16..23, y 8..15, while the grid from getHeadRight comes from x 0..7 of the
	 * same rows.
	 */
	int[][] getHeadLeft() {
		return headLeft;
	}

	int[][] getHeadRight() {
		return headRight;
	}

	int[][] getBodyLeft() {
		return bodyLeft;
	}

	int[][] getJacketLeft() {
		return jacketLeft;
	}

	int[][] getBodyRight() {
		return bodyRight;
	}

	int[][] getJacketRight() {
		return jacketRight;
	}

	int[][] getBodyTop() {
		return bodyTop;
	}

	int[][] getJacketTop() {
		return jacketTop;
	}

	int[][] getBodyBottom() {
		return bodyBottom;
	}

	int[][] getJacketBottom() {
		return jacketBottom;
	}

	int[][] getRArmLeft() {
		return rArmLeft;
	}

	int[][] getRArm2Left() {
		return rArm2Left;
	}

	int[][] getLArmLeft() {
		return lArmLeft;
	}

	int[][] getLArm2Left() {
		return lArm2Left;
	}

	int[][] getRArmRight() {
		return rArmRight;
	}

	int[][] getRArm2Right() {
		return rArm2Right;
	}

	int[][] getRLegLeft() {
		return rLegLeft;
	}

	int[][] getLLegLeft() {
		return lLegLeft;
	}

	int[][] getLLeg2Left() {
		return lLeg2Left;
	}

	int[][] getRLegRight() {
		return rLegRight;
	}

	int[][] getRLeg2Right() {
		return rLeg2Right;
	}

	int[][] getLLegRight() {
		return lLegRight;
	}

	int[][] getLLeg2Right() {
		return lLeg2Right;
	}

	/**
	 * 8 x 8, copied from x 40..47 and y 0..7 on every read.
	 */
	int[][] getHatTop() {
		return hatTop;
	}

	int[][] getHatBottom() {
		return hatBottom;
	}

	int[][] getHatFront() {
		return hatFront;
	}

	int[][] getHatBack() {
		return hatBack;
	}

	int[][] getHatLeft() {
		return hatLeft;
	}

	/**
	 * Copied from x 32..39 and y 8..15, directly left of the hatFront region.
	 */
	int[][] getHatRight() {
		return hatRight;
	}

}
