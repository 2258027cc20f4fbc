/*
 * Abstract parent of this package's adapters, adding nothing to AdFlyweight.
 */
package ObreZa

import ad.flyweight.AdFlyweight
import ad.flyweight.AdRequest

abstract class BaseAdapter(adInfo:AdRequest) : AdFlyweight(adInfo){
}
