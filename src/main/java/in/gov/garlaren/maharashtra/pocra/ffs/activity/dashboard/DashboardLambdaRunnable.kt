/*
 * Wraps one call to DashboardActivity.runDashboardUpdate in a Runnable, so the update can be
 * posted and run later with the arguments given to the constructor. The seven ObjectRef holders
 * are stored as holders, not unwrapped, so run passes on whatever they contain when it runs.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard

import kotlin.jvm.internal.Ref

class DashboardLambdaRunnable(
    ref0: Ref.ObjectRef<*>,
    ref1: Ref.ObjectRef<*>,
    ref2: Ref.ObjectRef<*>,
    ref3: Ref.ObjectRef<*>,
    ref4: Ref.ObjectRef<*>,
    ref5: Ref.ObjectRef<*>,
    ref6: Ref.ObjectRef<*>,
    list0: List<*>?,
    list1: List<*>?,
    list2: List<*>?,
    list3: List<*>?,
    list4: List<*>?,
    activity: DashboardActivity
) : Runnable {


    val ref0: Ref.ObjectRef<*>
    val ref1: Ref.ObjectRef<*>
    val ref2: Ref.ObjectRef<*>
    val ref3: Ref.ObjectRef<*>
    val ref4: Ref.ObjectRef<*>
    val ref5: Ref.ObjectRef<*>
    val ref6: Ref.ObjectRef<*>
    val list0: List<*>?
    val list1: List<*>?
    val list2: List<*>?
    val list3: List<*>?
    val list4: List<*>?
    val activity: DashboardActivity


    /**
     * Only stores the references it receives, so the lists are the same objects the caller holds
     * and are not copied.
     */
    init {
        this.ref0 = ref0
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
        this.ref4 = ref4
        this.ref5 = ref5
        this.ref6 = ref6
        this.list0 = list0
        this.list1 = list1
        this.list2 = list2
        this.list3 = list3
        this.list4 = list4
        this.activity = activity
    }

    /**
     * Forwards every stored value in constructor order; changing the order here must match the
     * parameter order of runDashboardUpdate.
     */
    override fun run() {
        DashboardActivity.runDashboardUpdate(
            ref0,
            ref1,
            ref2,
            ref3,
            ref4,
            ref5,
            ref6,
            list0,
            list1,
            list2,
            list3,
            list4,
            activity
        )
    }
}
