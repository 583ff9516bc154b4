package unnamed;

/**
 * Stand-in: a three-valued enum of the library copies under its renamed name (its constants were
 * renamed too); SwitchMapHolder reads only its ordinals.
 */
public enum y21 {
    a,
    b,
    c
}
