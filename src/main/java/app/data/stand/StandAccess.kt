package app.data.stand

/** What the profile list keeps of the backend stand; [StandDataSource] holds the stand's repository. */
interface StandAccess
