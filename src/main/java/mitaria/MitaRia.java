package mitaria;

public final class MitaRia {
}
