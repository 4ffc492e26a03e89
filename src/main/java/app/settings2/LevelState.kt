package app.settings2

/** The English level screen's side effects: it posts none (its store's second type). */
interface LevelState
