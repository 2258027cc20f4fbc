/*
 * Declares the empty class AdTypes with an empty nested class Base.
 */
package ObreZa

class AdTypes{

    class Base{

    }
}
