// Stand-in for Minecraft's ActionResult: a result type and the object it leaves.
package net.minecraft.util;

public class ActionResult<T> {
	private final ActionResultType type;
	private final T result;

	public ActionResult(ActionResultType type, T result) {
		this.type = type;
		this.result = result;
	}

	public static <T> ActionResult<T> func_226249_b_(T result) {
		return new ActionResult<>(ActionResultType.CONSUME, result);
	}

	public static <T> ActionResult<T> func_226250_c_(T result) {
		return new ActionResult<>(ActionResultType.PASS, result);
	}

	public static <T> ActionResult<T> resultFail(T result) {
		return new ActionResult<>(ActionResultType.FAIL, result);
	}

	public ActionResultType getType() {
		return this.type;
	}

	public T getResult() {
		return this.result;
	}
}
