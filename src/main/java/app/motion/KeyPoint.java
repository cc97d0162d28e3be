/*
 * Immutable keyframe record; the constructor takes offset, scale, weight and alpha in an order
 * unlike the field order.
 */
package app.motion;

public final class KeyPoint {

	public final int id;
	public final float alpha;
	public final float scale;
	public final float offset;
	public final float weight;

	public KeyPoint(int id, float offset, float scale, float weight, float alpha) {
		this.id = id;
		this.alpha = alpha;
		this.scale = scale;
		this.offset = offset;
		this.weight = weight;
	}
}
