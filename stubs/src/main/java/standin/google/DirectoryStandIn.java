/*
 * Serves every call from one synchronized handler, so requests run one at a time over shared
 * in-memory maps. Each request has its body read, then its path and bearer token checked; route
 * then splits the path into collection, key and sub-collection and hands it to the user or group
 * logic. Nothing is saved, so each new instance starts empty, and users, groups and issued tokens
 * draw ids from one shared counter.
 */
package standin.google;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Google's Admin SDK Directory API and its OAuth token endpoint, so that the connector runs
 * and is tested on this machine: a small HTTP server on loopback that keeps users, aliases, groups and
 * members in memory and answers the Directory calls the connector makes under /admin/directory/v1/, with
 * Google's JSON error shape. The sign-in part is plain: POST /token with a refresh-token grant that names
 * the refresh token it was started with returns a new access token, which it then accepts.
 *
 * Start: java standin.google.DirectoryStandIn PORT ACCESS_TOKEN REFRESH_TOKEN
 */
public class DirectoryStandIn implements HttpHandler
{
	private static final String BASE = "/admin/directory/v1/";
	private static final int DEFAULT_MAX_RESULTS = 100;

	private final ObjectMapper json = new ObjectMapper();
	private final Set<String> accessTokens = new HashSet<String>();
	private final String refreshToken;
	private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Map<String, Object>>> members = new LinkedHashMap<String, Map<String, Map<String, Object>>>();
	private long nextId = 100000000000000001L;
	private HttpServer server;

	public DirectoryStandIn(String accessToken, String refreshToken)
	{
		this.accessTokens.add(accessToken);
		this.refreshToken = refreshToken;
	}

	public static void main(String[] args) throws IOException
	{
		DirectoryStandIn standIn = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Google Directory API stand-in at " + standIn.getRootUrl() + ", token endpoint " + standIn.getTokenUrl());
	}

	/** Starts a stand-in on the loopback address; port 0 takes a free one. */
	public static DirectoryStandIn start(int port, String accessToken, String refreshToken) throws IOException
	{
		// answer small requests at once instead of waiting on delayed acknowledgements
		System.setProperty("sun.net.httpserver.nodelay", "true");
		DirectoryStandIn standIn = new DirectoryStandIn(accessToken, refreshToken);
		standIn.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		standIn.server.createContext("/", standIn);
		standIn.server.start();
		return standIn;
	}

	public void stop()
	{
		server.stop(0);
	}

	public String getRootUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public String getTokenUrl()
	{
		return getRootUrl() + "token";
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			byte[] body = readBody(exchange);
			if (path.equals("/token"))
			{
				send(exchange, 200, token(new String(body, StandardCharsets.UTF_8)));
				return;
			}
			if (!path.startsWith(BASE))
			{
				throw new ApiError(404, "Not Found");
			}
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", "")))
			{
				throw new ApiError(401, "Invalid Credentials");
			}
			Map<String, Object> request = body.length == 0 ? new LinkedHashMap<String, Object>() : readJson(body);
			Object result = route(exchange.getRequestMethod(), path.substring(BASE.length()).split("/"),
					query(exchange.getRequestURI().getRawQuery()), request);
			send(exchange, result == null ? 204 : 200, result);
		}
		catch (ApiError e)
		{
			sendError(exchange, e);
		}
		catch (RuntimeException e)
		{
			sendError(exchange, new ApiError(400, "Bad Request: " + e.getMessage()));
		}
	}

	private void sendError(HttpExchange exchange, ApiError e) throws IOException
	{
		Map<String, Object> error = new LinkedHashMap<String, Object>();
		if (e.oauth)
		{
			error.put("error", e.getMessage());
		}
		else
		{
			// Google's error bodies also carry an errors array with reason and domain entries;
			// this stub sends only code and message.
			Map<String, Object> details = new LinkedHashMap<String, Object>();
			details.put("code", e.status);
			details.put("message", e.getMessage());
			error.put("error", details);
		}
		send(exchange, e.status, error);
	}

	private Object route(String method, String[] parts, Map<String, String> query, Map<String, Object> body)
	{
		String collection = parts[0];
		String action = method + " " + collection + (parts.length > 2 ? "/" + parts[2] : "") + (parts.length % 2 == 0 ? "/key" : "");
		if (action.equals("GET users"))
		{
			// Listing here demands a domain parameter, where Google also accepts customer in its
			// place, and every other filter such as query or orderBy is ignored.
			return page("users", inDomain(users, "primaryEmail", query), query);
		}
		if (action.equals("POST users"))
		{
			return insertUser(body);
		}
		if (action.equals("GET groups"))
		{
			return page("groups", inDomain(groups, "email", query), query);
		}
		if (action.equals("POST groups"))
		{
			return insertGroup(body);
		}
		if (collection.equals("users"))
		{
			return routeUser(action, findUser(parts[1]), parts, body);
		}
		if (collection.equals("groups"))
		{
			return routeGroup(action, find(groups, "email", parts[1], "groupKey"), parts, query, body);
		}
		throw new ApiError(404, "Not Found");
	}

	private Object routeUser(String action, Map<String, Object> user, String[] parts, Map<String, Object> body)
	{
		String id = (String) user.get("id");
		if (action.equals("GET users/key"))
		{
			return user;
		}
		if (action.equals("PUT users/key"))
		{
			checkEmailFree((String) body.get("primaryEmail"), user);
			body.remove("id");
			body.remove("isAdmin");
			body.remove("aliases");
			merge(user, body);
			return user;
		}
		if (action.equals("DELETE users/key"))
		{
			users.remove(id);
			for (Map<String, Map<String, Object>> groupMembers : members.values())
			{
				groupMembers.remove(id);
			}
			return null;
		}
		if (action.equals("POST users/makeAdmin"))
		{
			user.put("isAdmin", Boolean.TRUE.equals(body.get("status")));
			return null;
		}
		List<String> aliases = aliases(user);
		if (action.equals("GET users/aliases"))
		{
			List<Object> list = new ArrayList<Object>();
			for (String alias : aliases)
			{
				list.add(alias(user, alias));
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("kind", "admin#directory#aliases");
			if (!list.isEmpty())
			{
				result.put("aliases", list);
			}
			return result;
		}
		if (action.equals("POST users/aliases"))
		{
			String alias = (String) body.get("alias");
			if (alias == null || alias.isEmpty())
			{
				throw new ApiError(400, "Invalid Input: alias");
			}
			checkEmailFree(alias, null);
			aliases.add(alias);
			user.put("aliases", aliases);
			return alias(user, alias);
		}
		if (action.equals("DELETE users/aliases/key") && aliases.remove(parts[3]))
		{
			if (aliases.isEmpty())
			{
				user.remove("aliases");
			}
			return null;
		}
		throw new ApiError(404, "Resource Not Found: " + (parts.length > 3 ? parts[3] : parts[2]));
	}

	private Object routeGroup(String action, Map<String, Object> group, String[] parts, Map<String, String> query,
			Map<String, Object> body)
	{
		String id = (String) group.get("id");
		Map<String, Map<String, Object>> groupMembers = members.get(id);
		if (action.equals("GET groups/key"))
		{
			return group;
		}
		if (action.equals("PUT groups/key"))
		{
			checkEmailFree((String) body.get("email"), group);
			body.remove("id");
			merge(group, body);
			return group;
		}
		if (action.equals("DELETE groups/key"))
		{
			groups.remove(id);
			members.remove(id);
			return null;
		}
		if (action.equals("GET groups/members"))
		{
			return page("members", new ArrayList<Map<String, Object>>(groupMembers.values()), query);
		}
		if (action.equals("POST groups/members"))
		{
			// Only users can be added as members here; Google also accepts groups and other member
			// types, but this stub looks the key up among users and always records type USER and
			// status ACTIVE.
			String key = (String) (body.get("id") != null ? body.get("id") : body.get("email"));
			if (key == null)
			{
				throw new ApiError(400, "Missing required field: memberKey");
			}
			Map<String, Object> user = findUser(key);
			if (groupMembers.containsKey(user.get("id")))
			{
				throw new ApiError(409, "Member already exists.");
			}
			Map<String, Object> member = new LinkedHashMap<String, Object>();
			member.put("kind", "admin#directory#member");
			member.put("id", user.get("id"));
			member.put("email", user.get("primaryEmail"));
			member.put("role", body.get("role") != null ? body.get("role") : "MEMBER");
			member.put("type", "USER");
			member.put("status", "ACTIVE");
			groupMembers.put((String) user.get("id"), member);
			return member;
		}
		if (parts.length == 4 && parts[2].equals("members"))
		{
			Map<String, Object> member = find(groupMembers, "email", parts[3], "memberKey");
			if (action.equals("GET groups/members/key"))
			{
				return member;
			}
			if (action.equals("DELETE groups/members/key"))
			{
				groupMembers.remove(member.get("id"));
				return null;
			}
		}
		// Group aliases and any other group sub-collection answer 404 here, while Google serves
		// aliases for groups as well as for users.
		throw new ApiError(404, "Not Found");
	}

	private Map<String, Object> insertUser(Map<String, Object> body)
	{
		@SuppressWarnings("unchecked")
		Map<String, Object> name = (Map<String, Object>) body.get("name");
		if (empty(body.get("primaryEmail")))
		{
			throw new ApiError(400, "Invalid Input: primary_user_email");
		}
		if (name == null || empty(name.get("givenName")) || empty(name.get("familyName")))
		{
			throw new ApiError(400, "Invalid Given/Family Name");
		}
		if (empty(body.get("password")))
		{
			throw new ApiError(400, "Invalid Password");
		}
		checkEmailFree((String) body.get("primaryEmail"), null);
		body.remove("aliases");
		body.put("id", newId());
		body.put("kind", "admin#directory#user");
		body.put("isAdmin", Boolean.FALSE);
		if (body.get("suspended") == null)
		{
			body.put("suspended", Boolean.FALSE);
		}
		users.put((String) body.get("id"), body);
		return body;
	}

	private Map<String, Object> insertGroup(Map<String, Object> body)
	{
		if (empty(body.get("email")))
		{
			throw new ApiError(400, "Missing required field: email");
		}
		checkEmailFree((String) body.get("email"), null);
		body.put("id", newId());
		body.put("kind", "admin#directory#group");
		groups.put((String) body.get("id"), body);
		members.put((String) body.get("id"), new LinkedHashMap<String, Map<String, Object>>());
		return body;
	}

	private Map<String, Object> token(String form)
	{
		Map<String, String> parameters = query(form);
		// Only the refresh_token grant is accepted; any other grant type Google's token endpoint
		// supports gets invalid_grant here.
		if (!"refresh_token".equals(parameters.get("grant_type")) || !refreshToken.equals(parameters.get("refresh_token")))
		{
			ApiError error = new ApiError(400, "invalid_grant");
			error.oauth = true;
			throw error;
		}
		String accessToken = "stand-in-access-" + newId();
		// Tokens are never taken out of the set, so an issued token stays valid after the
		// expires_in it reports has passed, unlike Google's, which expire.
		accessTokens.add(accessToken);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("access_token", accessToken);
		result.put("token_type", "Bearer");
		result.put("expires_in", 3600);
		return result;
	}

	private Map<String, Object> findUser(String key)
	{
		return find(users, "primaryEmail", key, "userKey");
	}

	private static Map<String, Object> find(Map<String, Map<String, Object>> resources, String emailField, String key,
			String keyName)
	{
		for (Map<String, Object> resource : resources.values())
		{
			if (key.equals(resource.get("id")) || key.equalsIgnoreCase((String) resource.get(emailField)))
			{
				return resource;
			}
		}
		throw new ApiError(404, "Resource Not Found: " + keyName);
	}

	/** An email names one user, alias or group in the whole directory. */
	private void checkEmailFree(String email, Map<String, Object> owner)
	{
		if (email == null)
		{
			return;
		}
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(users.values());
		all.addAll(groups.values());
		for (Map<String, Object> resource : all)
		{
			boolean taken = email.equalsIgnoreCase((String) resource.get("primaryEmail"))
					|| email.equalsIgnoreCase((String) resource.get("email"));
			for (String alias : aliases(resource))
			{
				taken |= email.equalsIgnoreCase(alias);
			}
			if (taken && resource != owner)
			{
				throw new ApiError(409, "Entity already exists.");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> aliases(Map<String, Object> user)
	{
		Object aliases = user.get("aliases");
		return aliases == null ? new ArrayList<String>() : (List<String>) aliases;
	}

	private static Map<String, Object> alias(Map<String, Object> user, String alias)
	{
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("kind", "admin#directory#alias");
		result.put("id", user.get("id"));
		result.put("primaryEmail", user.get("primaryEmail"));
		result.put("alias", alias);
		return result;
	}

	/** Merges the fields sent into the stored resource, objects field by field. */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> target, Map<String, Object> changes)
	{
		for (Map.Entry<String, Object> change : changes.entrySet())
		{
			Object current = target.get(change.getKey());
			if (current instanceof Map && change.getValue() instanceof Map)
			{
				merge((Map<String, Object>) current, (Map<String, Object>) change.getValue());
			}
			else
			{
				target.put(change.getKey(), change.getValue());
			}
		}
	}

	private static List<Map<String, Object>> inDomain(Map<String, Map<String, Object>> resources, String emailField,
			Map<String, String> query)
	{
		String domain = query.get("domain");
		if (domain == null || domain.isEmpty())
		{
			throw new ApiError(400, "Bad Request: domain");
		}
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> resource : resources.values())
		{
			String email = (String) resource.get(emailField);
			if (email != null && email.toLowerCase().endsWith("@" + domain.toLowerCase()))
			{
				result.add(resource);
			}
		}
		return result;
	}

	private static Map<String, Object> page(String field, List<Map<String, Object>> all, Map<String, String> query)
	{
		int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : DEFAULT_MAX_RESULTS;
		// The page token is just the list offset as a decimal string, for example 100 after a
		// first page of 100, rather than Google's opaque token. A non-numeric token raises
		// NumberFormatException, which handle turns into a 400.
		int from = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
		int to = Math.min(from + max, all.size());
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (from < to)
		{
			result.put(field, new ArrayList<Map<String, Object>>(all.subList(from, to)));
		}
		if (to < all.size())
		{
			result.put("nextPageToken", String.valueOf(to));
		}
		return result;
	}

	private static boolean empty(Object value)
	{
		return value == null || value.toString().isEmpty();
	}

	private String newId()
	{
		return String.valueOf(nextId++);
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (raw != null && !raw.isEmpty())
		{
			for (String pair : raw.split("&"))
			{
				int equals = pair.indexOf('=');
				try
				{
					result.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
							equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
				}
				catch (IOException e)
				{
					throw new IllegalArgumentException(e);
				}
			}
		}
		return result;
	}

	private static byte[] readBody(HttpExchange exchange) throws IOException
	{
		InputStream in = exchange.getRequestBody();
		if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")))
		{
			in = new GZIPInputStream(in);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read = in.read(buffer); read > 0; read = in.read(buffer))
		{
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> readJson(byte[] body)
	{
		try
		{
			return json.readValue(body, LinkedHashMap.class);
		}
		catch (IOException e)
		{
			throw new ApiError(400, "Parse Error");
		}
	}

	private void send(HttpExchange exchange, int status, Object result) throws IOException
	{
		if (result == null)
		{
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		byte[] bytes = json.writeValueAsBytes(result);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** An error answered in Google's JSON shape with its HTTP status. */
	private static class ApiError extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		private final int status;
		private boolean oauth;

		ApiError(int status, String message)
		{
			super(message);
			this.status = status;
		}
	}
}
