/*
 * Tests whether a VMS portal shares its common ID with a given sign, letting a portal be matched
 * to that sign.
 */
package app.cits2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.models.data.cits.CitsVMSSign;
import nl.talririx.fmcore.models.data.cits.VMSPortal;

public final class SignMatchPredicate extends Lambda<Boolean> implements Function1<VMSPortal, Boolean> {
   public final CitsVMSSign sign;

   @Override
   public Boolean invoke(VMSPortal it) {
      // areEqual is null-safe: two null IDs count as a match, while a null ID against a non-null
      // one does not.
      return Intrinsics.areEqual((Object)it.getCommonId(), (Object)this.sign.getCommonId());
   }

   public SignMatchPredicate(CitsVMSSign sign) {
      super(1);
      this.sign = sign;
   }
}
