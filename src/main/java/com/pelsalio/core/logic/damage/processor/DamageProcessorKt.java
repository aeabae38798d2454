package com.pelsalio.core.logic.damage.processor;

import com.pelsalio.core.AppWrapper;
import com.pelsalio.core.R;

public final class DamageProcessorKt {
   /**
    * Package-private. Turns a flag into the yes or no string resource for display.
    */
   static final String display(boolean value) {
      return value ? AppWrapper.INSTANCE.getString(R.string.yes) : AppWrapper.INSTANCE.getString(R.string.no);
   }
}
