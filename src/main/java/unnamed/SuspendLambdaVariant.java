/*
 * Suspend-lambda body with eight variants selected by label, each of which turns an EventSource on
 * or off. l builds a fresh copy through n, with the same scope and label and the given completion,
 * then runs it with p. p calls uo1.v on the incoming result, then enables the scope for labels 0,
 * 3 and 6 and disables it for all others. Every path returns j14.a.
 */
package unnamed;

public final class SuspendLambdaVariant extends mp3 implements mz0 {
  public final byte label;
  public final EventSource scope;

  public SuspendLambdaVariant(EventSource scope, i30 completion, byte label) {
    super(2, completion);
    this.label = label;
    this.scope = scope;
  }

  @Override
  public final Object l(Object receiver, Object completion) {
    // In every branch the receiver parameter is reused to hold the new instance from n. The
    // original receiver goes to n as its second argument, which n ignores.
    switch (this.label) {
      case 0:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 1:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 2:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 3:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 4:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 5:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      case 6:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
      default:
        receiver = this.n((i30)completion, (a50)receiver);
        ((SuspendLambdaVariant)receiver).p(j14.a);
        return j14.a;
    }
  }

  @Override
  public final i30 n(i30 continuation, Object other) {
    // Each label 0 to 6 maps to a new instance with the same label. Any other byte, negative ones
    // included, takes the default branch and becomes 7.
    switch (this.label) {
      case 0:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)0);
      case 1:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)1);
      case 2:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)2);
      case 3:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)3);
      case 4:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)4);
      case 5:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)5);
      case 6:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)6);
      default:
        return new SuspendLambdaVariant(this.scope, continuation, (byte)7);
    }
  }

  @Override
  public final Object p(Object result) {
    switch (this.label) {
      case 0:
        // uo1.v runs on the result before the scope is touched, so if it throws, enable or disable
        // is skipped.
        uo1.v(result);
        this.scope.enable();
        return j14.a;
      case 1:
        uo1.v(result);
        this.scope.disable();
        return j14.a;
      case 2:
        uo1.v(result);
        this.scope.disable();
        return j14.a;
      case 3:
        uo1.v(result);
        this.scope.enable();
        return j14.a;
      case 4:
        uo1.v(result);
        this.scope.disable();
        return j14.a;
      case 5:
        uo1.v(result);
        this.scope.disable();
        return j14.a;
      case 6:
        uo1.v(result);
        this.scope.enable();
        return j14.a;
      // Label 7 and any other unlisted value disable the scope.
      default:
        uo1.v(result);
        this.scope.disable();
        return j14.a;
    }
  }
}
