package app.pricing;

import java.math.BigDecimal;

public class Rate {

	public static final Rate STANDARD;

	// Further rates are constructed during class initialisation but not kept.
	static {
		new Rate(108.0);
		new Rate(102.0);
		new Rate(96.0);
		STANDARD = new Rate(90.8333);
	}

	public final BigDecimal value;

	public Rate(double value){
		// BigDecimal.valueOf goes through the double's decimal string, so 90.8333 stays exactly
		// 90.8333.
		this.value = BigDecimal.valueOf(value);
	}
}
