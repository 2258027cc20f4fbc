package app.reward2;

public final class EmptyToken {
}
