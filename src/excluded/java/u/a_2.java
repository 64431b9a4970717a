/*
 * Stores one row's sparse coefficients as a singly linked list threaded through three parallel
 * arrays: variable id, next slot and value. The list runs in ascending id order from the head
 * slot. h adds to a coefficient, j overwrites one and g unlinks one, and each keeps the live count
 * a, the variable's counter z and its back-reference to row b in step. Method a substitutes
 * another row into this one. Freed slots get id -1 and are reused through the slot hint before the
 * arrays double.
 */
package u;

import java.util.Arrays;

/**
 * Row variables kept as a linked list over parallel arrays,
 * ordered by variable id.
 */
public class a_2 implements b_2.a_2 {
  /**
   * Values with magnitude below this count as zero: h ignores such additions, for example 0.0005,
   * and drops a coefficient whose sum lands inside the band.
   */
  private static float l = 0.001f;
  private final b_2 b;
  protected final c_2 c;

  /**
   * Live entry count; every walk stops after this many steps as well as at a -1 link.
   */
  int a = 0;
  private int d = 8;
  private i_2 e = null;
  /**
   * Variable id per slot, matched against variable.p; -1 marks a slot freed by g.
   */
  private int[] f = new int[d];
  /**
   * Next-slot link per slot; -1 ends the list.
   */
  private int[] g = new int[d];
  private float[] h = new float[d];
  /**
   * Head slot of the list, -1 when the row is empty.
   */
  private int i = -1;
  /**
   * Slot hint: while k is false it is the highest slot handed out so far, so j + 1 is the next
   * fresh slot; once k is true it points at a recently freed slot.
   */
  private int j = -1;
  /**
   * Set once the fresh slots run out; from then on, inserts try slot j, then a scan for id -1,
   * then growth.
   */
  private boolean k = false;

  a_2(b_2 row, c_2 system) {
    this.b = row;
    this.c = system;
  }

  /**
   * Returns the substituted variable's old coefficient c. For example, c = 2 and a term x:3 in the
   * other row adds 6 to x. If the variable is absent, c is 0, every added product falls under the
   * threshold and the row is unchanged.
   */
  @Override
  public float a(b_2 row, boolean removeFromDefinition) {
    // Get the coefficient of variable being substituted
    float coefficient = i(row.a);

    // Remove the variable being substituted from this row
    g(row.a, removeFromDefinition);

    // Add all terms of the substituted row with scaled coefficients
    for (int n = 0, size = row.e.b(); n < size; n++) {
      i_2 variable = row.e.d(n);
      float definitionCoeff = row.e.i(variable);

      // Add coefficient * definitionCoeff
      h(variable, coefficient * definitionCoeff, removeFromDefinition);
    }

    return coefficient;
  }

  @Override
  public int b() {
    return a;
  }

  @Override
  public boolean c(i_2 variable) {
    int index = i;
    if (index == -1) {
      return false;
    }

    int n = 0;
    while (index != -1 && n < a) {
      if (f[index] == variable.p) {
        return true;
      }
      index = g[index];
      n++;
    }

    return false;
  }

  @Override
  public final void clear() {
    // Drops this row's back-reference from each live variable before resetting the head, hint and
    // count.
    int index = i;
    for (int n = 0; index != -1 && n < a; n++) {
      i_2 variable = c.d[f[index]];
      if (variable != null) {
        variable.j(b);
      }
      index = g[index];
    }

    i = -1;
    j = -1;
    k = false;
    a = 0;
  }

  @Override
  public i_2 d(int index) {
    // Walks to list position index (0 is the smallest id) and returns null past the end; f uses
    // the same ordering.
    int current = i;
    for (int n = 0; current != -1 && n < a; n++) {
      if (n == index) {
        return c.d[f[current]];
      }
      current = g[current];
    }
    return null;
  }

  @Override
  public void e() {
    int index = i;
    for (int n = 0; index != -1 && n < a; n++) {
      h[index] *= -1;
      index = g[index];
    }
  }

  @Override
  public float f(int index) {
    int current = i;
    for (int n = 0; current != -1 && n < a; n++) {
      if (n == index) {
        return h[current];
      }
      current = g[current];
    }
    return 0;
  }

  @Override
  public final float g(i_2 variable, boolean removeReference) {
    // Returns the removed coefficient, or 0 if absent. lastIndex trails one node behind, so the
    // predecessor's link can skip the removed slot.
    if (e == variable) {
      e = null;
    }

    int index = i;
    if (index == -1) {
      return 0;
    }

    int lastIndex = -1;
    for (int n = 0; index != -1 && n < a; n++) {
      if (f[index] == variable.p) {
        // Remove from linked list
        if (index == i) {
          i = g[index];
        } else {
          g[lastIndex] = g[index];
        }

        if (removeReference) {
          variable.j(b);
        }

        // Keeps the variable's counter in step with the live count; id -1 lets the free-slot scan
        // reuse this slot.
        variable.z--;
        a--;
        f[index] = -1;

        // Once fresh slots are exhausted, remember this slot so the next insert takes it without
        // scanning.
        if (k) {
          j = index;
        }

        return h[index];
      }
      lastIndex = index;
      index = g[index];
    }

    return 0;
  }

  @Override
  public void h(i_2 variable, float value, boolean addReference) {
    // Adds value to the variable's coefficient, inserting the variable if absent; tiny additions
    // return before any list change.
    if (value > -l && value < l) {
      return;
    }

    // Handle empty case
    if (i == -1) {
      i = 0;
      h[0] = value;
      f[0] = variable.p;
      g[0] = -1;
      variable.z++;
      variable.f(b);
      a++;

      if (!k) {
        j++;
        if (j >= f.length) {
          k = true;
          j = f.length - 1;
        }
      }
      return;
    }

    // Look for existing variable or insertion point (sorted by ID)
    int index = i;
    int insertIndex = -1;

    // insertIndex ends as the last node with a smaller id, which is the predecessor for a sorted
    // insert, or -1 when the id belongs at the head. When the id is found, it is the predecessor
    // used to unlink it.
    for (int n = 0; index != -1 && n < a; n++) {
      if (f[index] == variable.p) {
        // Variable exists, update coefficient
        float newValue = h[index] + value;
        // A sum such as 0.3 + -0.2995 is snapped to exactly 0, so the check below removes the
        // entry.
        if (newValue > -l && newValue < l) {
          newValue = 0;
        }
        h[index] = newValue;

        // If coefficient becomes 0, remove the variable
        if (newValue == 0) {
          if (index == i) {
            i = g[index];
          } else {
            g[insertIndex] = g[index];
          }

          if (addReference) {
            variable.j(b);
          }

          if (k) {
            j = index;
          }

          variable.z--;
          a--;
        }

        return;
      }

      if (f[index] < variable.p) {
        insertIndex = index;
      }

      index = g[index];
    }

    // Variable doesn't exist, insert in sorted position
    int newIndex = j + 1;
    // Slot choice with capacity 8: while fresh slots remain, the next slot is j + 1. Once k is
    // set, slot j is taken if it was freed; otherwise 8 forces the scan below.
    if (k) {
      if (f[j] == -1) {
        newIndex = j;
      } else {
        newIndex = f.length;
      }
    }

    // Find an empty slot if needed
    if (newIndex >= f.length && a < f.length) {
      for (int n = 0; n < f.length; n++) {
        if (f[n] == -1) {
          newIndex = n;
          break;
        }
      }
    }

    // Expand arrays if needed
    if (newIndex >= f.length) {
      // No free slot: the entry takes the old length as its slot, and capacity doubles. For
      // example, 8 full slots give slot 8 of 16, and the hint becomes 8 after the insert.
      newIndex = f.length;
      d *= 2;
      k = false;
      j = newIndex - 1;
      h = Arrays.copyOf(h, d);
      f = Arrays.copyOf(f, d);
      g = Arrays.copyOf(g, d);
    }

    // Add the new variable
    f[newIndex] = variable.p;
    h[newIndex] = value;

    // Insert into linked list
    if (insertIndex != -1) {
      g[newIndex] = g[insertIndex];
      g[insertIndex] = newIndex;
    } else {
      g[newIndex] = i;
      i = newIndex;
    }

    variable.z++;
    variable.f(b);
    a++;

    // Reaching the array length switches to reuse mode, with j clamped to the last slot.
    if (!k) {
      j++;
    }

    if (j >= f.length) {
      k = true;
      j = f.length - 1;
    }
  }

  @Override
  public final float i(i_2 variable) {
    int index = i;
    for (int n = 0; index != -1 && n < a; n++) {
      if (f[index] == variable.p) {
        return h[index];
      }
      index = g[index];
    }
    return 0;
  }

  @Override
  public final void j(i_2 variable, float value) {
    // Sets the coefficient outright. An exact 0 removes the entry and its back-reference, an
    // existing entry is overwritten with no threshold check, and a new one is placed as in h.
    if (value == 0.0f) {
      g(variable, true);
      return;
    }

    if (i == -1) {
      i = 0;
      h[0] = value;
      f[0] = variable.p;
      g[0] = -1;
      variable.z++;
      variable.f(b);
      a++;

      if (!k) {
        j++;
        if (j >= f.length) {
          k = true;
          j = f.length - 1;
        }
      }
      return;
    }

    // Find existing variable or insertion point
    int index = i;
    int insertIndex = -1;

    for (int n = 0; index != -1 && n < a; n++) {
      if (f[index] == variable.p) {
        // Variable exists, just update value
        h[index] = value;
        return;
      }

      if (f[index] < variable.p) {
        insertIndex = index;
      }

      index = g[index];
    }

    // Find insertion location
    int newIndex = j + 1;
    if (k) {
      if (f[j] == -1) {
        newIndex = j;
      } else {
        newIndex = f.length;
      }
    }

    // Find an empty slot if needed
    if (newIndex >= f.length && a < f.length) {
      for (int n = 0; n < f.length; n++) {
        if (f[n] == -1) {
          newIndex = n;
          break;
        }
      }
    }

    // Expand arrays if needed
    if (newIndex >= f.length) {
      newIndex = f.length;
      d *= 2;
      k = false;
      j = newIndex - 1;
      h = Arrays.copyOf(h, d);
      f = Arrays.copyOf(f, d);
      g = Arrays.copyOf(g, d);
    }

    // Add the variable
    f[newIndex] = variable.p;
    h[newIndex] = value;

    // Insert into linked list
    if (insertIndex != -1) {
      g[newIndex] = g[insertIndex];
      g[insertIndex] = newIndex;
    } else {
      g[newIndex] = i;
      i = newIndex;
    }

    variable.z++;
    variable.f(b);
    a++;

    if (!k) {
      j++;
    }

    // Unlike h, a full array also switches to reuse mode here, even before the hint reaches the
    // end.
    if (a >= f.length) {
      k = true;
    }

    if (j >= f.length) {
      k = true;
      j = f.length - 1;
    }
  }

  @Override
  public void k(float value) {
    // Divides every coefficient by value; under float rules a 0 divisor yields infinities or NaN.
    int index = i;
    for (int n = 0; index != -1 && n < a; n++) {
      h[index] /= value;
      index = g[index];
    }
  }

  @Override
  public String toString() {
    String result = "";
    int index = i;
    for (int n = 0; index != -1 && n < a; n++) {
      result += " -> ";
      result += h[index] + " : ";
      result += c.d[f[index]];
      index = g[index];
    }
    return result;
  }
}
