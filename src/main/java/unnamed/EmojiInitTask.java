/*
 * Runs an EmojiCompat initialization step inside a named Android trace section when kind is 0, and
 * does nothing for any other kind.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
   public final byte kind;

   public EmojiInitTask(byte kind) {
      this.kind = kind;
   }

   private final void noOp() {
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // The trace section is ended on the failure path before the throwable is rethrown, and
            // again after a normal run, so each beginSection is matched on both paths.
            try {
               int level = bx3.a;
               Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
               // fl0.a().e() runs only when fl0.d() returns true; otherwise the section opens and
               // closes with no other work.
               if (fl0.d()) {
                  fl0.a().e();
               }
            } catch (Throwable e) {
               int level = bx3.a;
               Trace.endSection();
               throw e;
            }
            Trace.endSection();
            return;
         default:
            return;
      }
   }
}
