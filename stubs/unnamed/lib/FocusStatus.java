// Stand-in: Compose UI (FocusStateImpl) internal under its renamed name; members the first-commit copies call.
package unnamed;

public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
