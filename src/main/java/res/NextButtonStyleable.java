/*
 * Exposes the next button's styleable array with its attribute indexes; the index fields are
 * positions into the TypedArray that obtainStyledAttributes returns for this array, so they mean
 * nothing with any other array.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * The attributes of the onboarding next button. Read from the app's R.
 */
public final class NextButtonStyleable {
    /**
     * Never instantiated; all members are static.
     */
    private NextButtonStyleable() {
    }

    public static final int[] attributes = R.styleable.VslOnboardingNextButton;
    /**
     * The first state has text, text colour, background colour, vertical and horizontal padding
     * and corner radius; the second state below repeats the same six.
     */
    public static final int firstText = R.styleable.VslOnboardingNextButton_firstText;
    public static final int firstTextColor = R.styleable.VslOnboardingNextButton_firstTextColor;
    public static final int firstBackgroundColor = R.styleable.VslOnboardingNextButton_firstBackgroundColor;
    public static final int firstVerticalPadding = R.styleable.VslOnboardingNextButton_firstVerticalPadding;
    public static final int firstHorizontalPadding = R.styleable.VslOnboardingNextButton_firstHorizontalPadding;
    public static final int firstCornerRadius = R.styleable.VslOnboardingNextButton_firstCornerRadius;
    /**
     * Pairs one to one with firstText onward.
     */
    public static final int secondText = R.styleable.VslOnboardingNextButton_secondText;
    public static final int secondTextColor = R.styleable.VslOnboardingNextButton_secondTextColor;
    public static final int secondBackgroundColor = R.styleable.VslOnboardingNextButton_secondBackgroundColor;
    public static final int secondVerticalPadding = R.styleable.VslOnboardingNextButton_secondVerticalPadding;
    public static final int secondHorizontalPadding = R.styleable.VslOnboardingNextButton_secondHorizontalPadding;
    public static final int secondCornerRadius = R.styleable.VslOnboardingNextButton_secondCornerRadius;
}
