package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

/**
 * Where the two 16x16 limbs lie in a skin texture: the old 64x32 layout holds only the right leg
 * and the right arm, and the 64x64 layout gives the left ones places of their own. RIGHT is where a
 * limb's right side starts, TOP where its top face starts.
 */
public class SkinParts {
	public static class Corner {
		private final int x;
		private final int y;

		Corner(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	/** The leg of a 64x32 skin. */
	public static class FirstLimb {
		public static final Corner RIGHT = new Corner(0, 20);
		public static final Corner TOP = new Corner(4, 16);
	}

	/** The arm of a 64x32 skin. */
	public static class SecondLimb {
		public static final Corner RIGHT = new Corner(40, 20);
		public static final Corner TOP = new Corner(44, 16);
	}

	/** The second leg's place in a 64x64 skin. */
	public static class FirstLimbTarget {
		public static final Corner RIGHT = new Corner(16, 52);
		public static final Corner TOP = new Corner(20, 48);
	}

	/** The second arm's place in a 64x64 skin. */
	public static class SecondLimbTarget {
		public static final Corner RIGHT = new Corner(32, 52);
		public static final Corner TOP = new Corner(36, 48);
	}
}
