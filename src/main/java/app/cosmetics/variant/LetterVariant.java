/*
 * Wraps a non-null letter string as a Variant with type code 0, which tells it apart from the
 * brand variant's code 1.
 */
package app.cosmetics.variant;

import kotlin.jvm.internal.Intrinsics;

public final class LetterVariant extends Variant {
    private final String letter;

    public LetterVariant(String letter) {
        Intrinsics.checkNotNullParameter(letter, "letter");
        this.letter = letter;
    }

    @Override
    public int getType() {
        return 0;
    }

    public final String getLetter() {
        return this.letter;
    }
}
