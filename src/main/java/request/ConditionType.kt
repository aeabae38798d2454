package request

/** The kinds of unlock condition; type is the number the unlock table's conditionType holds. */
enum class ConditionType(val type: Int) {
    LoginDay(1),
    Age(2),
    Die(3),
    PvpDie(4),
    ElectricLess(5),
    ElectricMoreOrEqual(6),
    NoMoney(7),
    Tower(8),
    Talent(9),
    Ad(10),
    Code(11),
    Charge(12),
    VipLevel(13),
    GiftId(14),
}
