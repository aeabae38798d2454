package analytics

/**
 * What the game counts for tasks: each kind's number is the task table's "type" column, and the
 * counters are stored under "az" + code (+ "_" + sub type).
 */
enum class EventType(val code: Int) {
    START_GAME(1),
    AGE(2),
    KILL(3),
    GAIN_ITEM(4),
    LOSE_ITEM(5),
    HAVE_TYPE_ITEM(6),
    DONE_EVENT(7),
    ENTER_EVENT(8),
    DRAW(9),
    BUY(10),
    TALENT_UP(11),
    ADV_PROP(12),
    HAVE_STAR_ITEM(13),
    FATAL_PLAY(14),
    TOWER_BATTLE(15),
    PVP_BATTLE(16),
    REPUTATION_LEVEL(17),
    COUNTRY_LEVEL(18),
    ENDING(19),
    COST(20),
    CHARGE(21),
    PVP_RANK(22),
    HOLIDAY_LOTTERY(23),
    HOLIDAY_CHARGE(24),
    HOLIDAY_RANK(25),
    MONTHLY_DRAW_RANK(26);

}

/** The task table's name for the same kinds. */
typealias TaskType = EventType
