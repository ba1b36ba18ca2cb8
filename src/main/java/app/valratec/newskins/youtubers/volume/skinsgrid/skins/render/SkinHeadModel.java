/*
 * Builds a fixed box model by passing constant geometry and flags to the BoxModel constructor,
 * then replaces its texture coordinates with a hand-written table.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

public class SkinHeadModel extends BoxModel {
	protected float[] uvs;

	public SkinHeadModel() {
		super(
				4.2352943f,
				12.705883f,
				4.2352943f,
				- 2.0f,
				- 10.0f,
				0.0f,
				- 1.5f,
				1.0f,
				0.0f,
				0.0f,
				30.0f,
				- 30.0f,
				1.5f,
				30.0f,
				- 30.0f,
				true,
				1.0f
		);

		// Ten blank-line-separated groups of four (u, v) pairs, 80 floats in all, with every value
		// between 0 and 0.75.
		uvs = new float[] {
				0.0625f, 0.75f,
				0.0625f, 0.65625f,
				0.125f, 0.65625f,
				0.125f, 0.75f,

				0.0625f, 0.65625f,
				0.0625f, 0.5625f,
				0.125f, 0.5625f,
				0.125f, 0.65625f,

				0.0625f, 0.5625f,
				0.0625f, 0.5f,
				0.125f, 0.5f,
				0.125f, 0.5625f,

				0.125f, 0.5625f,
				0.125f, 0.5f,
				0.1875f, 0.5f,
				0.1875f, 0.5625f,

				0.125f, 0.75f,
				0.125f, 0.65625f,
				0.1875f, 0.65625f,
				0.1875f, 0.75f,

				0.125f, 0.65625f,
				0.125f, 0.5625f,
				0.1875f, 0.5625f,
				0.1875f, 0.65625f,

				0.0f, 0.75f,
				0.0f, 0.65625f,
				0.0625f, 0.65625f,
				0.0625f, 0.75f,

				0.0f, 0.65625f,
				0.0f, 0.5625f,
				0.0625f, 0.5625f,
				0.0625f, 0.65625f,

				0.1875f, 0.75f,
				0.1875f, 0.65625f,
				0.25f,   0.65625f,
				0.25f,   0.75f,

				0.1875f, 0.65625f,
				0.1875f, 0.5625f,
				0.25f,   0.5625f,
				0.25f,   0.65625f
		};

		// The table can only be set after super() has returned, because a constructor can't touch
		// its own fields before the superclass constructor runs.
		setUvs(uvs);
	}
}
