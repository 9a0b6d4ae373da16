package pollui

import polls.Poll

/** The poll is open to the user's vote ([canVote]); results and voters show as flagged. */
data class PollVoteState(val poll: Poll, val showResults: Boolean, val showVotes: Boolean, val canVote: Boolean)

/** The poll's results; [editing] when the user just asked to change their votes. */
data class PollResultsState(val poll: Poll, val showResults: Boolean, val showVotes: Boolean, val editing: Boolean)

/** A new poll was created with hidden results (result mode 1). */
class PollPrivateState

/** A new poll was created with public results. */
class PollPublicState

/** Creating or loading the poll failed. */
class PollErrorState
