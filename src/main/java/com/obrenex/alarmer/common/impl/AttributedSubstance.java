/*
 * Wraps a measurable substance together with a hidden flag. Name, cache size and physical name are
 * all delegated to the wrapped substance. Equality and hashing use both the substance and the
 * flag, so the same substance hidden and not hidden gives two distinct values. The constructor
 * also prints diagnostics when the HIDDEN_TEST note is visible.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.AttributedSubstanceI;
import com.obrenex.alarmer.common.domain.MeasurableSubstanceI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

class AttributedSubstance implements AttributedSubstanceI {
     private final MeasurableSubstanceI measurableSubstance;
     private final boolean hidden;

     AttributedSubstance(MeasurableSubstanceI measurableSubstance, boolean hidden) {
          // A null substance fails here, so the delegating getters below can dereference it
          // without checks.
          Assert.notNull(measurableSubstance, "No measurableGas");

          this.measurableSubstance = measurableSubstance;
          this.hidden = hidden;
          Err.pr(AppNote.HIDDEN_TEST, "Created: " + toString());
          // Diagnostic only: when HIDDEN_TEST is visible and the substance's toString is exactly
          // "Barometric Pressure", a message is printed if it is not hidden; the object is built
          // the same either way.
          if (AppNote.HIDDEN_TEST.isVisible()) {
               if (this.measurableSubstance.toString().equals("Barometric Pressure")) {
                    if (!hidden) {
                         Err.pr("Not hidden, so not doing the hidden test!");
                    }
               }
          }
     }

     @Override
     public String getName() {
          return measurableSubstance.getName();
     }

     @Override
     public String toString() {
          final StringBuffer sb = new StringBuffer("AttributedSubstance{");
          sb.append("measurableSubstance=").append(measurableSubstance);
          sb.append(", hidden=").append(hidden);
          sb.append('}');
          return sb.toString();
     }

     @Override
     public int getCacheSize() {
          return measurableSubstance.getCacheSize();
     }

     @Override
     public String getPhysicalName() {
          return measurableSubstance.getPhysicalName();
     }

     @Override
     public boolean isHidden() {
          return hidden;
     }

     @Override
     public MeasurableSubstanceI getMeasurableSubstanceI() {
          return measurableSubstance;
     }

     @Override
     public boolean equals(Object o) {
          if (this == o) return true;
          // Comparing getClass means a subclass instance never equals an AttributedSubstance, even
          // with the same fields.
          if (o == null || getClass() != o.getClass()) return false;

          final AttributedSubstance a = (AttributedSubstance) o;

          if (hidden != a.hidden) return false;
          if (measurableSubstance != null ? !measurableSubstance.equals(a.measurableSubstance) : a.measurableSubstance != null) {
               return false;
          }

          return true;
     }

     @Override
     public int hashCode() {
          // Hashes the same two fields equals compares; a substance hash of 7 with hidden true
          // gives 7 * 31 + 1 = 218.
          int result = (measurableSubstance != null ? measurableSubstance.hashCode() : 0);
          result = 31 * result + (hidden ? 1 : 0);
          return result;
     }
}
